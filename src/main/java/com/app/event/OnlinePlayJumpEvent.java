package com.app.event;

/**
 * Opens the details of the trend whose video plays.
 */
public class OnlinePlayJumpEvent {
}
