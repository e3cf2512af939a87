/*
 * Wraps one serviceId string for a payment step; it is stored as given, with no check for null or
 * empty.
 */
package com.app.model.request;

public class PaySecondLevelRequest {
    private String serviceId;

    public PaySecondLevelRequest(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
