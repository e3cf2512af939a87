/*
 * Wraps the default EventBus instance so every caller registers, unregisters and posts on the same
 * bus.
 */
package com.app.util;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus (EventBus 2). A subscriber registered twice is registered once.
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // EventBus 2 throws when a subscriber registers twice. This check makes repeated calls
        // harmless, for example when a screen registers each time it returns.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
