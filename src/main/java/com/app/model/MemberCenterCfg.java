/*
 * Holds the member-centre settings: two int show flags for the welfare-card and message-helper
 * benefits, the text for the insurance button, and prompt texts for monthly, message-helper and
 * VIP subscriptions. Every field is written and read directly with no checks, so the strings may
 * be null and the flags are 0 until set. It implements Serializable without declaring a
 * serialVersionUID, so the runtime computes one from the class shape.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 会员中心配置
 */
public class MemberCenterCfg implements Serializable {
    private String insuranceMsg; //求婚按钮文字
    /**
     * Plain int flag with no range check; it is 0, meaning not shown, until set.
     */
    private int isShowWelfare; //是否显示福利卡权益
    /**
     * Plain int flag like isShowWelfare; it starts at 0.
     */
    private int isShowMsgHelper; //是否显示抢TA消息线索权益
    private String monthlyValidTime;//开通包月提示信息
    private String msgHelperValidTime;//开通抢TA券提示信息
    private String vipValidTime;//开通VIP提示信息

    public String getInsuranceMsg() {
        return insuranceMsg;
    }

    public int getIsShowMsgHelper() {
        return isShowMsgHelper;
    }

    public int getIsShowWelfare() {
        return isShowWelfare;
    }

    public String getMonthlyValidTime() {
        return monthlyValidTime;
    }

    public String getMsgHelperValidTime() {
        return msgHelperValidTime;
    }

    public String getVipValidTime() {
        return vipValidTime;
    }

    public void setInsuranceMsg(String insuranceMsg) {
        this.insuranceMsg = insuranceMsg;
    }

    public void setIsShowMsgHelper(int isShowMsgHelper) {
        this.isShowMsgHelper = isShowMsgHelper;
    }

    public void setIsShowWelfare(int isShowWelfare) {
        this.isShowWelfare = isShowWelfare;
    }

    public void setMonthlyValidTime(String monthlyValidTime) {
        this.monthlyValidTime = monthlyValidTime;
    }

    public void setMsgHelperValidTime(String msgHelperValidTime) {
        this.msgHelperValidTime = msgHelperValidTime;
    }

    public void setVipValidTime(String vipValidTime) {
        this.vipValidTime = vipValidTime;
    }
}
