/*
 * Wraps the uid of one user to like; it is stored as given, without checks.
 */
package com.app.model.request;

public class MatchLikeRequest {
    private String uid;

    public MatchLikeRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
