package com.app.event;

/**
 * state 1: a call is running in the app, show its float; otherwise remove it.
 */
public class InAppChatEvent {
    private int state;

    public InAppChatEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
