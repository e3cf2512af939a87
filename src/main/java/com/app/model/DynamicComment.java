/*
 * Holds one serializable comment on a post: its id, the commenting user, its content, the time it
 * was added and an anonymity flag. Every field is a reference, and the only constructor sets them
 * all at once. Setters can replace any of them later.
 */
package com.app.model;

import java.io.Serializable;

public class DynamicComment implements Serializable {
    private String commentId;//评论id String 必选 :
    private UserBase userBase;// 用户信息UserBase 必选 :
    private String content;// 内容 String 非必选 :
    private String addTime;// 时间 String 非必选 :
    /**
     * The flag is a String, not an int, so compare it with "1".equals(isOpen); comparing with ==
     * or parsing a null value would fail.
     */
    private String isOpen;//是否匿名 String 必选 : 1-匿名 0-否

    /**
     * There is no no-argument constructor, so each instance is built with all five values up
     * front, any of which may be null.
     */
    public DynamicComment(String commentId, UserBase userBase, String content, String addTime, String isOpen) {
        this.commentId = commentId;
        this.userBase = userBase;
        this.content = content;
        this.addTime = addTime;
        this.isOpen = isOpen;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }
}
