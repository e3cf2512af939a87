package com.app.event;

/**
 * The membership may have changed: check it with the server.
 */
public class VipChangeEvent {
}
