/*
 * Holds one page of users who liked the current user: paging numbers, an int flag and a list of
 * entries. Each entry is a UserLikeMeViewsBean carrying that user's id, nickname, age, gender,
 * icon URL, label and the time it was added. Both classes only store and return values.
 */
package com.app.model.response;

import java.util.List;

public class WhoLoveMeResponse {

    /**
     * Stored as an int, not a boolean; it reads 0 when absent.
     */
    private int isLookLikeMe;
    private int pageNum;
    private int pageSize;
    /**
     * The getter returns this same list, so a caller's changes alter the response itself; it is
     * null until set.
     */
    private List<UserLikeMeViewsBean> userLikeMeViews;

    public int getIsLookLikeMe() {
        return isLookLikeMe;
    }

    public void setIsLookLikeMe(int isLookLikeMe) {
        this.isLookLikeMe = isLookLikeMe;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<UserLikeMeViewsBean> getUserLikeMeViews() {
        return userLikeMeViews;
    }

    public void setUserLikeMeViews(List<UserLikeMeViewsBean> userLikeMeViews) {
        this.userLikeMeViews = userLikeMeViews;
    }

    /**
     * Static, so entries can be created without an enclosing WhoLoveMeResponse object.
     */
    public static class UserLikeMeViewsBean {

        /**
         * The time is kept as text; no date parsing happens here.
         */
        private String addTime;
        private int age;
        private int gender;
        private String iconUrl;
        private String label;
        /**
         * Held as a long, unlike the int fields beside it; it reads 0 when absent.
         */
        private long likeMeUserId;
        private String nickName;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public long getLikeMeUserId() {
            return likeMeUserId;
        }

        public void setLikeMeUserId(long likeMeUserId) {
            this.likeMeUserId = likeMeUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
