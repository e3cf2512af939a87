/*
 * Wraps a single product id string for an order request; the value is stored as given, null
 * included.
 */
package com.app.model.request;

public class GoogleOrderRequest {
    private String productId;

    public GoogleOrderRequest(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
