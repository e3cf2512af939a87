/*
 * Carries three strings from a purchase: an order id, the purchase JSON and its signature. The
 * constructor sets them together and each can be replaced through its setter.
 */
package com.app.model.request;

/**
 * Hands a Google Play purchase to the server for checking (/pay/checkGooglePayOrder).
 */
public class GoogleCallbackRequest {
    private String orderId;
    /**
     * Held as text exactly as given; nothing here parses or alters it.
     */
    private String originalJson;
    private String signature;

    public GoogleCallbackRequest(String orderId, String originalJson, String signature) {
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
