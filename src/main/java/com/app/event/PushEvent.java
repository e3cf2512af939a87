package com.app.event;

import com.app.model.Push;

/**
 * A push for the home screen's floats and dialogs.
 */
public class PushEvent {
    private Push push;

    public PushEvent(Push push) {
        this.push = push;
    }

    public Push getPush() {
        return push;
    }
}
