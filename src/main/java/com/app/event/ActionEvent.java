package com.app.event;

/**
 * Carries an action for the subscriber to run on the main thread.
 */
public class ActionEvent {
    private Runnable action;

    public ActionEvent(Runnable action) {
        this.action = action;
    }

    public void handle() {
        if (action != null) {
            action.run();
        }
    }
}
