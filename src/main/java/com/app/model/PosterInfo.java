/*
 * Holds a poster's image URL and an int clickFlag, and the explicit no-arg constructor leaves them
 * null and 0.
 */
package com.app.model;

import java.io.Serializable;

/**
 * A poster of the buy pages.
 */
public class PosterInfo implements Serializable {
    private static final long serialVersionUID = 33333393230913L;

    private String imageUrl;
    /**
     * Any int is stored, and no meaning is attached to particular values here.
     */
    private int clickFlag;

    public PosterInfo() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(int clickFlag) {
        this.clickFlag = clickFlag;
    }
}
