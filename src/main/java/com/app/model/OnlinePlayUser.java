/*
 * Pairs one feed entry (id and trendsName) with the posting user's UserBase and the entry's praise
 * state, which is praiseCount plus the int flag isPraise, both 0 until set.
 */
package com.app.model;

import java.io.Serializable;

/**
 * One trend of the online feed and the user who posted it.
 */
public class OnlinePlayUser implements Serializable {
    private static final long serialVersionUID = 8016299897749L;

    private String id;  // the trend's id
    private String trendsName;
    /**
     * Named userView but typed UserBase, so only the list-level user fields are available here,
     * not those that User adds.
     */
    private UserBase userView;
    private int praiseCount;
    /**
     * An int rather than a boolean, with no value range enforced, so any int that is set is
     * returned unchanged.
     */
    private int isPraise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrendsName() {
        return trendsName;
    }

    public void setTrendsName(String trendsName) {
        this.trendsName = trendsName;
    }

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
