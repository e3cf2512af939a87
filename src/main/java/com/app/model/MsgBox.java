/*
 * Holds one conversation of the message box: the partner's profile, the text and time of the last
 * message, an unread count, and follow and blacklist flags. It is a serializable bean with no
 * logic, and each value reads back exactly as it was set.
 */
package com.app.model;

import java.io.Serializable;

/**
 * One conversation of the message box: the partner, the last message and the unread count.
 */
public class MsgBox implements Serializable {
    /**
     * Fixed so serialized copies survive added fields.
     */
    private static final long serialVersionUID = 5448164222411L;

    private String id;
    /**
     * The partner's profile; it is null until set.
     */
    private UserBase userBase;
    private String content;  // the last message
    private String createDate;
    /**
     * A plain int; 0 means nothing is unread, and no check keeps it from going negative.
     */
    private int unreadCount;
    /**
     * Both flags are ints rather than booleans, stored as given.
     */
    private int isFollow;
    private int isBlackList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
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

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(int isBlackList) {
        this.isBlackList = isBlackList;
    }
}
