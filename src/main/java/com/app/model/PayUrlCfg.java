/*
 * Holds two payment-page settings, the int flag showServiceDesc and the String simpleInfoUrl,
 * which stay 0 and null until their setters are called.
 */
package com.app.model;

import java.io.Serializable;

public class PayUrlCfg implements Serializable {
    private static final long serialVersionUID = 9784380491859L;

    private int showServiceDesc;
    /**
     * Stored as given, with no URL format check.
     */
    private String simpleInfoUrl;

    public int getShowServiceDesc() {
        return showServiceDesc;
    }

    public void setShowServiceDesc(int showServiceDesc) {
        this.showServiceDesc = showServiceDesc;
    }

    public String getSimpleInfoUrl() {
        return simpleInfoUrl;
    }

    public void setSimpleInfoUrl(String simpleInfoUrl) {
        this.simpleInfoUrl = simpleInfoUrl;
    }
}
