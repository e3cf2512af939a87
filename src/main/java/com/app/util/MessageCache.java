package com.app.util;

import com.app.model.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * The last message of each chat, by partner id, kept while the app runs.
 */
public class MessageCache {

    private static final Map<String, Message> lastMessages = new HashMap<>();

    public static synchronized void cacheMessage(String uid, Message message) {
        lastMessages.put(uid, message);
    }
}
