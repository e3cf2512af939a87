/*
 * Wraps a single uid string, stored as given and replaceable through its setter.
 */
package com.app.model.request;

public class OnlinePrivatePraiseRequest {
    private String uid;

    public OnlinePrivatePraiseRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
