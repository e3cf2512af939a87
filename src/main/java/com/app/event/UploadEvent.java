/*
 * Carries the message whose upload finished; the getter returns the stored reference unchanged.
 */
package com.app.event;

import com.app.model.Message;

/**
 * A chat message's upload finished.
 */
public class UploadEvent {
    private Message data;

    public UploadEvent(Message data) {
        this.data = data;
    }

    public Message getData() {
        return data;
    }
}
