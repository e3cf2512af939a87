package com.app.event;

/**
 * The user logged out.
 */
public class LogoutEvent {
}
