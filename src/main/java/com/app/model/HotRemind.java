/*
 * Carries an optional gift URL, reminder text and image URL for a highlighted reminder; any of the
 * three may be null and nothing here checks them.
 */
package com.app.model;

import java.io.Serializable;

public class  HotRemind implements Serializable {
    private static final long serialVersionUID = 5233828800872885139L;
    private String giftUrl;    //礼物  String 非必选
    private String text;        //文案信息  String 非必选
    private String imageUrl;    // 图片 String 非必选

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
