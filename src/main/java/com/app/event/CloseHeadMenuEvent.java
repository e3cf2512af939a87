package com.app.event;

/**
 * Closes the header notice strip.
 */
public class CloseHeadMenuEvent {
}
