package com.app.event;

/**
 * Posted after a payment went through: pay pages close, balances reload.
 */
public class CloseEvent {
}
