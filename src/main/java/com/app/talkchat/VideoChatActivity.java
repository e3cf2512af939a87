package com.app.talkchat;

import com.app.LayoutIds;

/**
 * Video call screen. The code names no video engine, so the remote and local video areas of the
 * layout show no camera picture: the screen runs the call exactly as the voice call screen does
 * (other user, talk timer, hang-up, VideoChatEndRequest) on its own layout.
 */
public class VideoChatActivity extends VoiceChatActivity {

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_video_chat_layout;
    }
}
