/*
 * Holds a single uid, supplied to the only constructor and replaceable later through setUid.
 */
package com.app.model.request;

/**
 * Takes uid off the block list.
 */
public class CancelBlackListRequest {
    private String uid;

    public CancelBlackListRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
