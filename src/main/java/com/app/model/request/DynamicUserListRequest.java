/*
 * Wraps one uid, which the only constructor sets and setUid can replace.
 */
package com.app.model.request;

/**
 * The moments of one user.
 */
public class DynamicUserListRequest {
    private String uid;

    public DynamicUserListRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
