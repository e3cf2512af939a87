package com.app.event;

/**
 * The stored header notices changed: screens redraw the strip.
 */
public class HeadMenuRefreshEvent {
}
