/*
 * Describes one push message: two int type codes (appPushType and msgType), text content, sender
 * and receiver ids, the sender's UserBase, a UserPush for the pushed user, a vibration flag and a
 * nested VideoChatPushMsg. All fields are independent and setting one never updates another, so
 * sendUserId and sendUser.getId() can disagree if only one of them is set.
 */
package com.app.model;

import com.app.model.response.UserPush;
import java.io.Serializable;

/**
 * A push message as the push channel delivers it (JSON, read by PushDispatcher).
 */
public class Push implements Serializable {
    private static final long serialVersionUID = 4839656645238L;

    private int appPushType;
    private int msgType;
    private String pushContent;
    private String receiUserId;
    private String sendUserId;
    /**
     * A UserBase, not the full User that VideoChatPushMsg.getSendUser returns, so fields such as
     * account are not reachable through this one.
     */
    private UserBase sendUser;
    private UserPush pushedUser;
    private int vibrationFlag;
    /**
     * Stays null unless set, so reading call details through it needs a null check first.
     */
    private VideoChatPushMsg videoMsg;

    public Push() {
    }

    public int getAppPushType() {
        return appPushType;
    }

    public void setAppPushType(int appPushType) {
        this.appPushType = appPushType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getReceiUserId() {
        return receiUserId;
    }

    public void setReceiUserId(String receiUserId) {
        this.receiUserId = receiUserId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public UserBase getSendUser() {
        return sendUser;
    }

    public void setSendUser(UserBase sendUser) {
        this.sendUser = sendUser;
    }

    public UserPush getPushedUser() {
        return pushedUser;
    }

    public void setPushedUser(UserPush pushedUser) {
        this.pushedUser = pushedUser;
    }

    public int getVibrationFlag() {
        return vibrationFlag;
    }

    public void setVibrationFlag(int vibrationFlag) {
        this.vibrationFlag = vibrationFlag;
    }

    public VideoChatPushMsg getVideoMsg() {
        return videoMsg;
    }

    public void setVideoMsg(VideoChatPushMsg videoMsg) {
        this.videoMsg = videoMsg;
    }
}
