package com.app.event;

/**
 * A short message for the screen on top to show.
 */
public class ToastEvent {
    public String message;

    public ToastEvent(String message) {
        this.message = message;
    }
}
