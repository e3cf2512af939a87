/*
 * Holds a reply giving an int canTalkTime together with a success code and message.
 */
package com.app.model.response;

public class VideoCanTalkTimeResponse {

    /**
     * An int with no unit defined in this class; it reads 0 when the reply leaves it out.
     */
    private int canTalkTime;
    private int isSucceed;
    private String msg;

    public int getCanTalkTime() {
        return canTalkTime;
    }

    public void setCanTalkTime(int canTalkTime) {
        this.canTalkTime = canTalkTime;
    }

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
}
