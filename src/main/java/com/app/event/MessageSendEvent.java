package com.app.event;

/**
 * A chat message went out (MessageContenFragment posts 1).
 */
public class MessageSendEvent {
    private int message;

    public MessageSendEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
