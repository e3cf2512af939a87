package com.app.event;

/**
 * A voice recording ended: the file, the partner it is for and its length in seconds.
 * closeDialog tells the chat screen to close the recording dialog.
 */
public class VoiceMessageEvent {
    public String filePath;
    public String uid;
    public int seconds;
    public long duration;  // the same length, in seconds, as the chat sends it
    public boolean closeDialog;

    public VoiceMessageEvent(String filePath, String uid, int seconds, boolean closeDialog) {
        this.filePath = filePath;
        this.uid = uid;
        this.seconds = seconds;
        this.duration = seconds;
        this.closeDialog = closeDialog;
    }
}
