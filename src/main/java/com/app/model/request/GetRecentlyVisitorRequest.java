/*
 * Holds a uid and an int type, which the constructor sets together. Any int is accepted, so values
 * other than the two listed are stored unchanged.
 */
package com.app.model.request;

/**
 * type 1: a recent visitor, 2: a recent chat partner.
 */
public class GetRecentlyVisitorRequest {
    private String uid;
    private int type;

    public GetRecentlyVisitorRequest(String uid, int type) {
        this.uid = uid;
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
