/*
 * Holds one feed post as a serializable value: its id, the publishing user, an optional image and
 * topic title, the publish time, the praise count, int flags for whether the viewer praised the
 * post or greeted the author, and the lists of praising users and comments. It can be built empty
 * and filled through setters, or built in one call through the full constructor. The object stores
 * and returns references as given. Nothing ties praiseCount to the size of praiseUserList, so code
 * that changes one has to update the other itself.
 */
package com.app.model;

import java.io.Serializable;
import java.util.List;

public class Dynamic implements Serializable{

    private String dynamicId;//动态id 必选 :
    private UserBase publishUser;//发布人信息 UserBase 必选
    private String imageUrl;//动态图片 String 非必选 :
    private String topicTitle;//话题标题 String 非必选 :
    private String userType;//用户类型 String 必选 :
    private String publishTime;//发布时间 String 必选 :
    private int praiseCount;//赞的数量 int 必选 :
    private int isPraise;//自己是否点赞 int 必选 :
    private int isSayHello;//是否已经打招呼 必选  int  0: 否 1：是
    private List<UserBase> praiseUserList;//点赞用户列表 UserBase 必选
    /**
     * Comments on the post; the setter and the constructor store the caller's list itself, so
     * later changes to that list show through this getter.
     */
    private List<DynamicComment> commentList;


    /**
     * Leaves every reference null and every int 0, so getters on the lists return null until a
     * list is set.
     */
    public Dynamic() {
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

    public int getIsSayHello() {
        return isSayHello;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public List<UserBase> getPraiseUserList() {
        return praiseUserList;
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

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseUserList(List<UserBase> praiseUserList) {
        this.praiseUserList = praiseUserList;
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

    /**
     * Assigns all eleven fields in declaration order. Serializing this object succeeds only if the
     * UserBase objects and both list implementations passed in are serializable too.
     */
    public Dynamic(String dynamicId, UserBase publishUser, String imageUrl, String topicTitle, String userType, String publishTime, int praiseCount, int isPraise, int isSayHello, List<UserBase> praiseUserList, List<DynamicComment> commentList) {
        this.dynamicId = dynamicId;
        this.publishUser = publishUser;
        this.imageUrl = imageUrl;
        this.topicTitle = topicTitle;
        this.userType = userType;
        this.publishTime = publishTime;
        this.praiseCount = praiseCount;
        this.isPraise = isPraise;
        this.isSayHello = isSayHello;
        this.praiseUserList = praiseUserList;
        this.commentList = commentList;
    }
}
