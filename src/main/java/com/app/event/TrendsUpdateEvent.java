package com.app.event;

import com.app.model.OnlinePlayUser;

/**
 * A trend of the online feed changed.
 */
public class TrendsUpdateEvent {
    public OnlinePlayUser user;

    public TrendsUpdateEvent(OnlinePlayUser user) {
        this.user = user;
    }
}
