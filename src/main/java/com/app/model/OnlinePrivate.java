/*
 * Holds a user's UserBase together with a praise count and an int praise flag, the same praise
 * pair that OnlinePlayUser and UserVideo carry, but with no id of its own.
 */
package com.app.model;

import java.io.Serializable;

/**
 * A user's private video (UserBase.getVideoView()) with its praises.
 */
public class OnlinePrivate implements Serializable {
    private static final long serialVersionUID = 13705177432586L;

    private UserBase userView;
    private int praiseCount;
    /**
     * Starts at 0 and accepts any int, since the setter does no check.
     */
    private int isPraise;

    public UserBase getUserView() {
        return userView;
    }

    public void setUserView(UserBase userView) {
        this.userView = userView;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
