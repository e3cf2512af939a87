/*
 * Request body that pairs an int type with a blackBox string and a map of extra string parameters.
 */
package com.app.model.request;

import java.util.Map;

public class BlackBoxRequest {
    private String blackBox;
    private Map<String, String> params;
    private int type;

    public String getBlackBox() {
        return blackBox;
    }

    public void setBlackBox(String blackBox) {
        this.blackBox = blackBox;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the caller's map by reference, so later edits to it change this request.
     */
    public BlackBoxRequest(int type, String blackBox, Map<String, String> params) {
        this.type = type;
        this.blackBox = blackBox;
        this.params = params;
    }
}
