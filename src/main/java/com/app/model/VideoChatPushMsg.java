/*
 * Carries one call signal: a channel id, an int pushType and an int type whose codes are listed
 * beside those fields, a timeout and an allowed talk time as ints, and the sender as a full User.
 */
package com.app.model;

import java.io.Serializable;

/**
 * The call signal carried by a push of appPushType 2.
 */
public class VideoChatPushMsg implements Serializable {
    private static final long serialVersionUID = 10736256693013L;

    private String channelId;
    private int pushType;  // 1 invite, 2 cancel, 4 refuse, 6 force end
    private int type;  // 1 video, 2 voice
    /**
     * timeout and canTalkTime are plain ints, and this class enforces no unit or range for them.
     */
    private int timeout;
    private int canTalkTime;
    /**
     * Typed User rather than UserBase, so fields such as videoChatPrice are reachable from the
     * signal.
     */
    private User sendUser;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getCanTalkTime() {
        return canTalkTime;
    }

    public void setCanTalkTime(int canTalkTime) {
        this.canTalkTime = canTalkTime;
    }

    public User getSendUser() {
        return sendUser;
    }

    public void setSendUser(User sendUser) {
        this.sendUser = sendUser;
    }
}
