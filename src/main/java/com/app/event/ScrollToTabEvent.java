package com.app.event;

/**
 * Asks the message tab to show one of its pages. Nothing in the app subscribes to it.
 */
public class ScrollToTabEvent {

    public ScrollToTabEvent(boolean scroll, int tabIndex) {
    }
}
