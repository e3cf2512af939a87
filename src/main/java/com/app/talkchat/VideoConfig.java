package com.app.talkchat;

import com.app.model.UserBase;

import java.io.Serializable;

/**
 * What a call screen needs to run a voice or video call: the channel, how long it may last, how
 * long to wait for the other side, the other user, the kind of call (1 video, 2 voice) and which
 * side placed it (1 this user called, 2 this user answered).
 */
public class VideoConfig implements Serializable {
    private String channelId;
    private int canTalkTime;
    private int timeout;
    private UserBase user;
    private int type;
    private int callType;
    private int fromSrc;
    private int diamondPerSecond;

    public VideoConfig(String channelId, int canTalkTime, int timeout, UserBase user, int type, int callType) {
        this.channelId = channelId;
        this.canTalkTime = canTalkTime;
        this.timeout = timeout;
        this.user = user;
        this.type = type;
        this.callType = callType;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCanTalkTime() {
        return canTalkTime;
    }

    public int getTimeout() {
        return timeout;
    }

    public UserBase getUser() {
        return user;
    }

    public int getType() {
        return type;
    }

    public int getCallType() {
        return callType;
    }

    public void setFromSrc(int fromSrc) {
        this.fromSrc = fromSrc;
    }

    public int getDiamondPerSecond() {
        return diamondPerSecond;
    }

    public void setDiamondPerSecond(int diamondPerSecond) {
        this.diamondPerSecond = diamondPerSecond;
    }
}
