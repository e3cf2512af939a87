package com.app.event;

/**
 * state 0: the floating red packet goes away.
 */
public class RedWrapRemoveEvent {
    private int state;

    public RedWrapRemoveEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
