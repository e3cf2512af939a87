/*
 * Wraps one dynamicId, supplied at construction and changeable later through its setter.
 */
package com.app.model.request;

public class DynamicPraiseRequest {
    private String dynamicId;

    public DynamicPraiseRequest(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
