/*
 * Holds one chat message with its text, image and audio fields side by side, plus int codes for
 * its type and its direction. Values are stored and returned as is, with no checks between them,
 * so nothing here stops a message from carrying fields of more than one kind.
 */
package com.app.model;

import java.io.Serializable;

/**
 * One chat message.
 */
public class Message implements Serializable {
    /**
     * Fixed so stored messages still deserialize after the class changes.
     */
    private static final long serialVersionUID = 10628379489912L;

    private String id;
    private String uid;  // the chat partner
    private String content;
    private String createDate;
    /**
     * A plain int stored as given; nothing in this class ties its value to the text, image or
     * audio fields.
     */
    private int msgType;
    private int sendType;  // 1 sent by me, 2 received
    private String imageUrl;
    /**
     * The audio fields stay null, 0 and false unless they are set.
     */
    private String audioUrl;
    /**
     * For example, a clip of 1 minute 15 seconds is stored as 75.
     */
    private long audioTime;  // seconds
    private boolean audioUnread;
    /**
     * Kept as text, so it is shown as given rather than computed.
     */
    private String distance;
    private boolean locationText;  // true for a message made on this device

    /**
     * An explicit empty constructor, so a message can be built and then filled through its
     * setters.
     */
    public Message() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public long getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(long audioTime) {
        this.audioTime = audioTime;
    }

    public boolean isAudioUnread() {
        return audioUnread;
    }

    public void setAudioUnread(boolean audioUnread) {
        this.audioUnread = audioUnread;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isLocationText() {
        return locationText;
    }

    public void setLocationText(boolean locationText) {
        this.locationText = locationText;
    }
}
