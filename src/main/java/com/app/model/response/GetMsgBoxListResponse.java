/*
 * Holds a list of MsgBox entries with the status int and message, plus lastMsgBoxId and lastTime
 * as strings. Every field starts as null or 0 until its setter runs.
 */
package com.app.model.response;

import com.app.model.MsgBox;
import java.util.ArrayList;

public class GetMsgBoxListResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private String lastMsgBoxId;
    /**
     * A plain string that nothing here parses, so comparing two values compares text, not time.
     */
    private String lastTime;
    /**
     * Typed as ArrayList rather than List, so the setter must be passed that concrete class.
     */
    private ArrayList<MsgBox> listMsgBox;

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

    public String getLastMsgBoxId() {
        return lastMsgBoxId;
    }

    public void setLastMsgBoxId(String lastMsgBoxId) {
        this.lastMsgBoxId = lastMsgBoxId;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public ArrayList<MsgBox> getListMsgBox() {
        return listMsgBox;
    }

    public void setListMsgBox(ArrayList<MsgBox> listMsgBox) {
        this.listMsgBox = listMsgBox;
    }
}
