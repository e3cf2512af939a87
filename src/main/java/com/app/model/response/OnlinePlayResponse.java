/*
 * Gson matches trendsViewList to the JSON key of that name and, for a List field, builds an
 * ArrayList of OnlinePlayUser; a reply without that key leaves it null, so callers handle null as
 * well as empty.
 */
package com.app.model.response;

import com.app.model.OnlinePlayUser;
import java.util.List;

public class OnlinePlayResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private List<OnlinePlayUser> trendsViewList;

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

    public List<OnlinePlayUser> getTrendsViewList() {
        return trendsViewList;
    }

    public void setTrendsViewList(List<OnlinePlayUser> trendsViewList) {
        this.trendsViewList = trendsViewList;
    }
}
