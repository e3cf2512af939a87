package com.app.event;

/**
 * The chat screen sent a message.
 */
public class MessageSentEvent {
}
