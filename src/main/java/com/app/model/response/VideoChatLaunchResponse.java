/*
 * Holds the reply to starting a video chat: a channel id, the allowed talk time, a diamond rate
 * and a timeout, with a response code and message.
 */
package com.app.model.response;

public class VideoChatLaunchResponse {


    private int canTalkTime;
    private String channelId;
    /**
     * An int, so a fractional rate cannot be held; it reads 0 when absent.
     */
    private int diamondPerSecond;
    private String msg;
    /**
     * The outcome comes through respCode here, not through the isSucceed field the other responses
     * use.
     */
    private int respCode;
    private int timeout;

    public int getCanTalkTime() {
        return canTalkTime;
    }

    public void setCanTalkTime(int canTalkTime) {
        this.canTalkTime = canTalkTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getDiamondPerSecond() {
        return diamondPerSecond;
    }

    public void setDiamondPerSecond(int diamondPerSecond) {
        this.diamondPerSecond = diamondPerSecond;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
