/*
 * Holds a single UserBase, not a list, with the status int and message. userBase stays null until
 * its setter runs, so check it before use.
 */
package com.app.model.response;

import com.app.model.UserBase;

public class GetRecentlyVisitor {
    private int isSucceed;  // 1 = ok
    private String msg;
    private UserBase userBase;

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

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }
}
