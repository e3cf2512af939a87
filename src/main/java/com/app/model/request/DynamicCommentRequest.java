/*
 * Carries a moment id and the comment text, both set by the only constructor.
 */
package com.app.model.request;

/**
 * Comments on a moment.
 */
public class DynamicCommentRequest {
    private String dynamicId;
    private String content;

    /**
     * Both parameters are Strings, taken id first and text second, so reversing them still
     * compiles without error.
     */
    public DynamicCommentRequest(String dynamicId, String content) {
        this.dynamicId = dynamicId;
        this.content = content;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
