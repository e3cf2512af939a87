package com.app.event;

/**
 * A greeting happened; carries what the subscriber should do about it.
 */
public class HelloEvent {
    private Runnable action;

    public HelloEvent(Runnable action) {
        this.action = action;
    }

    public void process() {
        if (action != null) {
            action.run();
        }
    }
}
