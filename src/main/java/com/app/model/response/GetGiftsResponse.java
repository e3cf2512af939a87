/*
 * Holds a list of Gift items with the status int and message. The list stays null until its setter
 * runs, so a missing list and an empty one are different cases.
 */
package com.app.model.response;

import com.app.model.Gift;
import java.util.List;

public class GetGiftsResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private List<Gift> list;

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

    public List<Gift> getList() {
        return list;
    }

    public void setList(List<Gift> list) {
        this.list = list;
    }
}
