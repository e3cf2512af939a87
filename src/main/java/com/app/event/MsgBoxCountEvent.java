package com.app.event;

/**
 * The number of unread messages.
 */
public class MsgBoxCountEvent {
    private int count;

    public MsgBoxCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
