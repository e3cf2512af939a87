/*
 * Request body naming a womanId and a type string for cancelling a video, with plain accessors.
 */
package com.app.model.request;

public class CancelVideoRequest {
    private String type;
    private String womanId;

    /**
     * The arguments come in the order id, then type, so a swap would go unnoticed because both are
     * strings.
     */
    public CancelVideoRequest(String wId, String tp) {
        this.womanId = wId;
        this.type = tp;
    }

    public String getType() {
        return this.type;
    }

    public String getWomanId() {
        return this.womanId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWomanId(String womanId) {
        this.womanId = womanId;
    }
}
