/*
 * Pairs a list of user ids with one text meant for all of them.
 */
package com.app.model.request;

import java.util.List;

/**
 * Greets several users with one message.
 */
public class HomeSayHelloRequest {
    private List<String> listUid;
    private String content;

    public HomeSayHelloRequest(List<String> listUid, String content) {
        // Keeps the caller's list itself, not a copy, so later edits to that list change what this
        // request holds.
        this.listUid = listUid;
        this.content = content;
    }

    public List<String> getListUid() {
        return listUid;
    }

    public void setListUid(List<String> listUid) {
        this.listUid = listUid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
