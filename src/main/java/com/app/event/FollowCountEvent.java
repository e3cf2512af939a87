package com.app.event;

/**
 * type 1: one more followed user, otherwise one fewer.
 */
public class FollowCountEvent {
    private int type;

    public FollowCountEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
