/*
 * Request body for a card payment order: a service id and an int flag for whether wallet payment
 * is supported.
 */
package com.app.model.request;

public class CardPayOrderRequest {
    private int hasWallet;//是否支持钱包支付
    private String serviceId;

    /**
     * The service id comes first and the wallet flag second, the reverse of the field order.
     */
    public CardPayOrderRequest(String serviceId, int hasWallet) {
        this.serviceId = serviceId;
        this.hasWallet = hasWallet;
    }

    public int getHasWallet() {
        return hasWallet;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setHasWallet(int hasWallet) {
        this.hasWallet = hasWallet;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
