/*
 * Holds a status int, a message and a list of DynamicTopic entries, each filled through its setter
 * after default construction.
 */
package com.app.model.response;

import com.app.model.DynamicTopic;
import java.util.List;

/** A list of moments: the topics' list and a user's own. */
public class DynamicListResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    /**
     * Null until set, which is not the same as an empty list, so guard against null before
     * iterating.
     */
    private List<DynamicTopic> dynamicList;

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

    public List<DynamicTopic> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicTopic> dynamicList) {
        this.dynamicList = dynamicList;
    }
}
