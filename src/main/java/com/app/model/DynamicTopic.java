/*
 * Holds one topic post as a serializable value object. It carries the post id, publisher, optional
 * image and topic title, user type, publish time, praise count, a praised-by-me int flag, a
 * comment count and the comment list. It differs from Dynamic by keeping a comment count in place
 * of the greeting flag and the list of praising users. It also offers only the full constructor.
 */
package com.app.model;

import java.io.Serializable;
import java.util.List;

public class DynamicTopic implements Serializable{

    private String dynamicId;//动态id 必选 :
    private UserBase publishUser;//发布人信息 UserBase 必选
    private String imageUrl;//动态图片 String 非必选 :
    private String topicTitle;//话题标题 String 非必选 :
    private String userType;//用户类型 String 必选 :
    private String publishTime;//发布时间 String 必选 :
    private int praiseCount;//赞的数量 int 必选 :
    private int isPraise;//自己是否点赞 int 必选 :
    /**
     * Stored separately from commentList, so the two can disagree; for example, a server may
     * report 12 comments while sending only the first 3 in the list.
     */
    private int commentCount;//动态评论的数量 Int 必选 :
    /**
     * Holds the caller's list by reference; no copy is made, so changes made elsewhere to that
     * list show up here.
     */
    private List<DynamicComment> commentList;//动态的评论信息

    /**
     * Sets all ten fields at once; there is no empty constructor, so a mapper that needs one
     * cannot build this class.
     */
    public DynamicTopic(String dynamicId, UserBase publishUser, String imageUrl, String topicTitle, String userType, String publishTime, int praiseCount, int isPraise, int commentCount, List<DynamicComment> commentList) {
        this.dynamicId = dynamicId;
        this.publishUser = publishUser;
        this.imageUrl = imageUrl;
        this.topicTitle = topicTitle;
        this.userType = userType;
        this.publishTime = publishTime;
        this.praiseCount = praiseCount;
        this.isPraise = isPraise;
        this.commentCount = commentCount;
        this.commentList = commentList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<DynamicComment> getCommentList() {
        return commentList;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public UserBase getPublishUser() {
        return publishUser;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getUserType() {
        return userType;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<DynamicComment> commentList) {
        this.commentList = commentList;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishUser(UserBase publishUser) {
        this.publishUser = publishUser;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
