package com.app.model.response;

import com.app.model.SeeMe;

import java.util.ArrayList;

/** The visitors of my space, the latest first (/space/visitorList). */
public class VisitorListResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private ArrayList<SeeMe> listSeeMe;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<SeeMe> getListSeeMe() {
        return listSeeMe;
    }
}
