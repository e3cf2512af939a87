package com.app.event;

/**
 * Asks the screen on top to reload the header notices.
 */
public class HeadMenuUpdateEvent {
}
