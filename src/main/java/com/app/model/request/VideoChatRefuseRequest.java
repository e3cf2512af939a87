/*
 * Identifies the call being turned down by channelId and sendUserId, with an int type, all set by
 * the constructor. Its fields match VideoChatAcceptRequest one for one, so only the class tells
 * accept from refuse.
 */
package com.app.model.request;

public class VideoChatRefuseRequest {
    private String channelId;
    private String sendUserId;
    private int type;

    public VideoChatRefuseRequest(String channelId, String sendUserId, int type) {
        this.channelId = channelId;
        this.sendUserId = sendUserId;
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
