/*
 * Pairs a trendsId with a uid, both strings set by the constructor. The setters replace either
 * one, and neither value is checked.
 */
package com.app.model.request;

public class OnlinePlayPraiseRequest {
    private String trendsId;
    private String uid;

    public OnlinePlayPraiseRequest(String trendsId, String uid) {
        this.trendsId = trendsId;
        this.uid = uid;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
