package com.app.model;

import java.io.Serializable;

/**
 * A user's video and its cover image.
 */
public class UserVideo implements Serializable {
    private static final long serialVersionUID = 20734463924336L;

    private String id;
    private String videoUrl;
    private String videoImgUrl;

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
}
