/*
 * Wraps the id of one notice as a string; the constructor and the setter store it unchanged, null
 * included.
 */
package com.app.model.request;

/**
 * Marks a header notice as handled.
 */
public class UpdateNoticeRequest {
    private String noticeId;

    public UpdateNoticeRequest(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
