/*
 * Gson fills type as a plain int and builds listUser as an ArrayList of UserBase from the JSON
 * array of that name. An absent listUser stays null rather than empty, and an absent type reads 0,
 * the same as a sent 0.
 */
package com.app.model.response;

import com.app.model.UserBase;
import java.util.ArrayList;

public class SayHiPopupDataResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int type;
    private ArrayList<UserBase> listUser;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<UserBase> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<UserBase> listUser) {
        this.listUser = listUser;
    }
}
