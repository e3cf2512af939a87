/*
 * Holds two int prices, videoPrice and voicePrice, which are set and read independently with no
 * range check, so zero or negative values are kept as given.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Diamonds per minute of a video or voice call.
 */
public class VideoChatPrice implements Serializable {
    private static final long serialVersionUID = 26849183268878L;

    private int videoPrice;
    private int voicePrice;

    public int getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }
}
