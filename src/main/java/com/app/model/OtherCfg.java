/*
 * Bundles three loosely related settings, the int flags backAppFlag and vipRenewFlag and the
 * String verifyQQUrl, each 0 or null until its setter runs.
 */
package com.app.model;

import java.io.Serializable;

public class OtherCfg implements Serializable {
    private static final long serialVersionUID = 19930331128276L;

    /**
     * Any int is accepted and returned as set, and this class gives no meaning to particular
     * values.
     */
    private int backAppFlag;
    private String verifyQQUrl;
    private int vipRenewFlag;

    public int getBackAppFlag() {
        return backAppFlag;
    }

    public void setBackAppFlag(int backAppFlag) {
        this.backAppFlag = backAppFlag;
    }

    public String getVerifyQQUrl() {
        return verifyQQUrl;
    }

    public void setVerifyQQUrl(String verifyQQUrl) {
        this.verifyQQUrl = verifyQQUrl;
    }

    public int getVipRenewFlag() {
        return vipRenewFlag;
    }

    public void setVipRenewFlag(int vipRenewFlag) {
        this.vipRenewFlag = vipRenewFlag;
    }
}
