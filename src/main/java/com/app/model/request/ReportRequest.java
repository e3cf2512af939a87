/*
 * Reports one user by uid, with a numeric reasonId and a free-text reason. The two reason fields
 * are independent, so nothing here keeps them consistent with each other.
 */
package com.app.model.request;

public class ReportRequest {
    private String uid;
    private int reasonId;
    private String reason;

    public ReportRequest(String uid, int reasonId, String reason) {
        this.uid = uid;
        this.reasonId = reasonId;
        this.reason = reason;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
