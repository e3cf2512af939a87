package com.app.event;

/**
 * The running time of the call in progress, for the floating call views.
 */
public class ChatTimeEvent {
    private String timeText;

    public ChatTimeEvent(String timeText) {
        this.timeText = timeText;
    }

    public String getTimeText() {
        return timeText;
    }
}
