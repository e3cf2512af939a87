package com.base.event;

/**
 * Posted on the event bus when the app comes to the foreground (its first activity starts) or
 * goes to the background (its last activity stops).
 */
public class ForegroundChangeEvent {

	private final boolean foreground;

	public ForegroundChangeEvent(boolean foreground) {
		this.foreground = foreground;
	}

	public boolean isForeground() {
		return foreground;
	}
}
