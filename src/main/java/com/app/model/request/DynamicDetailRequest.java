/*
 * Holds one dynamicId, given to the only constructor and replaceable later with setDynamicId.
 */
package com.app.model.request;

public class DynamicDetailRequest {
    private String dynamicId;

    public DynamicDetailRequest(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
