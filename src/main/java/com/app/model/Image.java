/*
 * Describes one profile photo: its id, the full image URL, an optional thumbnail URL, whether it
 * is the main photo and whether it has been reviewed. Both flags are plain ints that default to 0,
 * so a new Image reads as a secondary, unreviewed photo until it is set otherwise.
 */
package com.app.model;

import java.io.Serializable;

public class Image implements Serializable{

    private static final long serialVersionUID = -1155007880480590140L;
    private String id;
    private String imageUrl;
    private int isMain;// 必选   0：副头像 ，1：主头像
    private int state;// 必选   0：没有审核 ，1：已经审核
    private String thumbnailUrl;// 非必选 缩略图

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsMain() {
        return isMain;
    }

    public int getState() {
        return state;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
