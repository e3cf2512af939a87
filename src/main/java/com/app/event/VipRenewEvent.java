package com.app.event;

/**
 * The membership is about to end: offer the renewal.
 */
public class VipRenewEvent {
}
