/*
 * Holds one entry in a message-board list. An entry is either a real message, with an id, text,
 * author, distance, release time, praise and comment counts and a praised flag, or a single row
 * that shows how many new messages arrived. The type field picks between the two using the two
 * constants, and newMsgCount only matters for the count row. Instances start as message items with
 * a zero count.
 */
package com.app.model;

import java.io.Serializable;

public class LeaveMsg implements Serializable {
    /**
     * List entries of this type show a posted message.
     */
    public static final int TYPE_MSG_ITEM = 0;
    /**
     * List entries of this type only show newMsgCount.
     */
    public static final int TYPE_NEW_MSG_COUNT = 1;



    /**
     * Returns the constant 1 and reads no instance state.
     */
    public static int getTypeNewMsgCount() {
        return TYPE_NEW_MSG_COUNT;
    }


    /**
     * isPraises : 0: 否  1 ： 是
     * userBase : 参见UserBase结构
     */

    private static final long serialVersionUID = -6000035911562501246L;

    private String id;
    private int isPraises;
    private String distance;
    private String msg;
    private String releaseTime;
    private long praiseNum;
    private long commentNum;
    private UserBase userBase;
    /**
     * Defaulting to TYPE_MSG_ITEM means an object built by the empty constructor and filled by
     * setters shows as a normal message unless setType(TYPE_NEW_MSG_COUNT) is called.
     */
    private int type = TYPE_MSG_ITEM;//0 为留言，1 为提示新信息理有多少
    private int newMsgCount = 0;//最新留言的个数


    public LeaveMsg() {
    }


    public long getCommentNum() {
        return commentNum;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public int getIsPraises() {
        return isPraises;
    }

    public String getMsg() {
        return msg;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getType() {
        return type;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPraises(int isPraises) {
        this.isPraises = isPraises;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    /**
     * The type argument is stored as given with no check against the two constants, so a value
     * such as 2 would match neither kind.
     */
    public LeaveMsg(String id, int isPraises, String distance, String msg, String releaseTime, long praiseNum, long commentNum, UserBase userBase, int type, int newMsgCount) {
        this.id = id;
        this.isPraises = isPraises;
        this.distance = distance;
        this.msg = msg;
        this.releaseTime = releaseTime;
        this.praiseNum = praiseNum;
        this.commentNum = commentNum;
        this.userBase = userBase;
        this.type = type;
        this.newMsgCount = newMsgCount;
    }
}
