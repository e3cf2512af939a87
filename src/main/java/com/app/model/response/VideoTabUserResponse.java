/*
 * Holds one page of users shown on a video tab.
 */
package com.app.model.response;

import com.app.model.UserBase;

import java.util.List;

public class VideoTabUserResponse {

    /**
     * Page number, size and total are stored, but only userViewList has accessors in this class.
     */
    private int pageNum;
    private int pageSize;
    private int totalCount;
    private List<UserBase> userViewList;

    public List<UserBase> getUserViewList() {
        return userViewList;
    }

    public void setUserViewList(List<UserBase> userViewList) {
        this.userViewList = userViewList;
    }
}
