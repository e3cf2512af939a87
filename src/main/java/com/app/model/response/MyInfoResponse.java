/*
 * Holds a profile reply: Gson copies each JSON key into the field of the same name, builds User
 * and Advert from nested objects, and ignores keys that have no field. Every int here reads 0 both
 * when the server sends 0 and when it leaves the key out, so a 0 cannot tell the two apart.
 */
package com.app.model.response;

import com.app.model.Advert;
import com.app.model.User;

public class MyInfoResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    /**
     * Null when the reply carries no user object, so check isSucceed and null before reading it.
     */
    private User user;
    /**
     * Null whenever the reply has no advert object.
     */
    private Advert advert;
    private int fbLinked;
    private int receiveGiftNum;
    private int unreadNoticeCount;
    private int uploadIconFlag;
    private int vistMeNum;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Advert getAdvert() {
        return advert;
    }

    public void setAdvert(Advert advert) {
        this.advert = advert;
    }

    public int getFbLinked() {
        return fbLinked;
    }

    public void setFbLinked(int fbLinked) {
        this.fbLinked = fbLinked;
    }

    public int getReceiveGiftNum() {
        return receiveGiftNum;
    }

    public void setReceiveGiftNum(int receiveGiftNum) {
        this.receiveGiftNum = receiveGiftNum;
    }

    public int getUnreadNoticeCount() {
        return unreadNoticeCount;
    }

    public void setUnreadNoticeCount(int unreadNoticeCount) {
        this.unreadNoticeCount = unreadNoticeCount;
    }

    public int getUploadIconFlag() {
        return uploadIconFlag;
    }

    public void setUploadIconFlag(int uploadIconFlag) {
        this.uploadIconFlag = uploadIconFlag;
    }

    public int getVistMeNum() {
        return vistMeNum;
    }

    public void setVistMeNum(int vistMeNum) {
        this.vistMeNum = vistMeNum;
    }
}
