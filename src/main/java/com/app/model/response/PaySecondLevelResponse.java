/*
 * Holds a reply that Gson fills key by key, so each field name must match the server's JSON key
 * exactly, case included: hasCodapay and codaPayShow are read from keys spelled that way. The
 * fields come in three int-and-string pairs beside defaultPayType and redWrapCutPrice; an absent
 * int reads 0 and an absent string null.
 */
package com.app.model.response;

public class PaySecondLevelResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int defaultPayType;
    private int hasPtmPay;
    private String ptmPayShow;
    private int hasCodapay;
    private String codaPayShow;
    private int hasPayermax;
    private String payermaxShow;
    /**
     * The only double here, so a fractional price such as 4.5 survives parsing; a value Gson
     * cannot read as a number fails the whole parse, which RequestManager.call reports as code -1.
     */
    private double redWrapCutPrice;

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

    public int getDefaultPayType() {
        return defaultPayType;
    }

    public void setDefaultPayType(int defaultPayType) {
        this.defaultPayType = defaultPayType;
    }

    public int getHasPtmPay() {
        return hasPtmPay;
    }

    public void setHasPtmPay(int hasPtmPay) {
        this.hasPtmPay = hasPtmPay;
    }

    public String getPtmPayShow() {
        return ptmPayShow;
    }

    public void setPtmPayShow(String ptmPayShow) {
        this.ptmPayShow = ptmPayShow;
    }

    public int getHasCodapay() {
        return hasCodapay;
    }

    public void setHasCodapay(int hasCodapay) {
        this.hasCodapay = hasCodapay;
    }

    public String getCodaPayShow() {
        return codaPayShow;
    }

    public void setCodaPayShow(String codaPayShow) {
        this.codaPayShow = codaPayShow;
    }

    public int getHasPayermax() {
        return hasPayermax;
    }

    public void setHasPayermax(int hasPayermax) {
        this.hasPayermax = hasPayermax;
    }

    public String getPayermaxShow() {
        return payermaxShow;
    }

    public void setPayermaxShow(String payermaxShow) {
        this.payermaxShow = payermaxShow;
    }

    public double getRedWrapCutPrice() {
        return redWrapCutPrice;
    }

    public void setRedWrapCutPrice(double redWrapCutPrice) {
        this.redWrapCutPrice = redWrapCutPrice;
    }
}
