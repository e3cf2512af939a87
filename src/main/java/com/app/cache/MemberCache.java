package com.app.cache;

import com.app.model.UserBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Members seen during this login, by id; emptied when the user logs out.
 */
public class MemberCache {

    private static final Map<String, UserBase> members = new HashMap<>();

    public static synchronized void clear() {
        members.clear();
    }
}
