/*
 * Gson builds user from the nested object and reads albumFlag and showVideoBtn as plain ints, each
 * 0 when absent. user is null when the reply has no user key, so check isSucceed and null before
 * reading it; a non-numeric value for either flag fails the whole parse as code -1.
 */
package com.app.model.response;

import com.app.model.User;

public class UserInfoResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private User user;
    private int albumFlag;
    private int showVideoBtn;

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

    public int getAlbumFlag() {
        return albumFlag;
    }

    public void setAlbumFlag(int albumFlag) {
        this.albumFlag = albumFlag;
    }

    public int getShowVideoBtn() {
        return showVideoBtn;
    }

    public void setShowVideoBtn(int showVideoBtn) {
        this.showVideoBtn = showVideoBtn;
    }
}
