/*
 * Wraps a single int type that selects which service list to fetch; any int is accepted here.
 */
package com.app.model.request;

/**
 * type 1: memberships, 2: diamonds.
 */
public class ServiceConfigRequest {
    private int type;

    public ServiceConfigRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
