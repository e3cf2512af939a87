/*
 * Holds the reply to a position check: a status int, a message and an Area. Since there is no
 * constructor, isSucceed starts at 0 and area at null until they are set.
 */
package com.app.model.response;

import com.app.model.Area;

public class CheckPositionResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private Area area;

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

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }
}
