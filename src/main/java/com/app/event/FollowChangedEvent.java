package com.app.event;

/**
 * The current user followed (true) or unfollowed uid.
 */
public class FollowChangedEvent {
    private String uid;
    private boolean follow;

    public FollowChangedEvent(String uid, boolean follow) {
        this.uid = uid;
        this.follow = follow;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFollow() {
        return follow;
    }
}
