package com.app.event;

/**
 * The user's photos or profile changed (success): the profile reloads, and with showDialog the
 * message is shown in a dialog.
 */
public class RefreshEvent {
    private boolean success;
    private boolean showDialog;
    private String message;

    public RefreshEvent(boolean success) {
        this.success = success;
    }

    public RefreshEvent(boolean success, boolean showDialog) {
        this.success = success;
        this.showDialog = showDialog;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
