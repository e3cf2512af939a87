/*
 * topicList comes from the JSON array of the same name, each element read into a TopicModel; it is
 * null when the key is absent, so a caller iterating it must handle null as well as empty.
 */
package com.app.model.response;

import com.app.model.TopicModel;
import java.util.List;

public class TopicListResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private List<TopicModel> topicList;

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

    public List<TopicModel> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicModel> topicList) {
        this.topicList = topicList;
    }
}
