/*
 * Holds one video's id, video URL and cover image URL, plus an int praise count and an int praise
 * flag.
 */
package com.app.model;

import java.io.Serializable;

/**
 * A user's video, its cover image and its praises (how many, and whether the viewer praised it).
 */
public class UserVideo implements Serializable {
    private static final long serialVersionUID = 20734463924336L;

    private String id;
    /**
     * videoUrl and videoImgUrl are separate Strings, and setting one never fills in the other.
     */
    private String videoUrl;
    private String videoImgUrl;
    private int praiseCount;
    /**
     * An int flag rather than a boolean, like isPraise in OnlinePlayUser and OnlinePrivate.
     */
    private int isPraise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }
}
