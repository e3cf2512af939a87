/*
 * Wraps one uid given to the only constructor, and setUid can replace it.
 */
package com.app.model.request;

public class FollowRequest {
    private String uid;

    public FollowRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
