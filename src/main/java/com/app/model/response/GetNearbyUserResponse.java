/*
 * Holds the nearby users as an ArrayList of NearbyUser, with the status int and message. The list
 * is null until set and is stored as passed, not copied.
 */
package com.app.model.response;

import com.app.model.NearbyUser;
import java.util.ArrayList;

public class GetNearbyUserResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private ArrayList<NearbyUser> listUser;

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

    public ArrayList<NearbyUser> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<NearbyUser> listUser) {
        this.listUser = listUser;
    }
}
