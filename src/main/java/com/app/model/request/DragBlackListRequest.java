/*
 * Wraps a single uid, passed to the only constructor and changeable later with setUid.
 */
package com.app.model.request;

/**
 * Puts uid on the block list.
 */
public class DragBlackListRequest {
    private String uid;

    public DragBlackListRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
