package com.app.event;

/**
 * The profile changed.
 */
public class ProfileEvent {
}
