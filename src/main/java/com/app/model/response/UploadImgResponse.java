/*
 * image is built by Gson from the nested JSON object of that name and is null when the reply lacks
 * it, so check isSucceed and null before use.
 */
package com.app.model.response;

import com.app.model.Image;

public class UploadImgResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private Image image;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
