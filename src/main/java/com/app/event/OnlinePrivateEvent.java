/*
 * Wraps the private video whose praise changed; the getter returns the same reference the
 * constructor stored.
 */
package com.app.event;

import com.app.model.OnlinePrivate;

/**
 * A private video's praise changed.
 */
public class OnlinePrivateEvent {
    private OnlinePrivate onlinePrivate;

    public OnlinePrivateEvent(OnlinePrivate onlinePrivate) {
        this.onlinePrivate = onlinePrivate;
    }

    public OnlinePrivate getOnlinePrivate() {
        return onlinePrivate;
    }
}
