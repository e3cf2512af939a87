/*
 * Carries the reply Gson builds by matching field names to JSON keys, so a renamed field silently
 * stays at its default. orderId and productId are null whenever the reply leaves them out, so
 * check isSucceed before using them.
 */
package com.app.model.response;

public class GoogleOrderResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private String orderId;
    private String productId;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
