/*
 * Gson fills listUser by creating an ArrayList itself and reading each array element as a User;
 * the field is null, not empty, when the reply has no listUser key.
 */
package com.app.model.response;

import com.app.model.User;
import java.util.ArrayList;

public class NextUsersResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private ArrayList<User> listUser;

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

    public ArrayList<User> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<User> listUser) {
        this.listUser = listUser;
    }
}
