/*
 * Wraps one user id, uid, which the only constructor sets and setUid can change later.
 */
package com.app.model.request;

/**
 * Unfollows uid (/space/canFollow).
 */
public class CanFollowRequest {
    private String uid;

    public CanFollowRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
