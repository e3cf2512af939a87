/*
 * Holds an ArrayList of QaTemplate entries with the status int and message. The list is null until
 * set and keeps the order it is filled in.
 */
package com.app.model.response;

import com.app.model.QaTemplate;
import java.util.ArrayList;

public class GetRegisterQAResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private ArrayList<QaTemplate> listQa;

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

    public ArrayList<QaTemplate> getListQa() {
        return listQa;
    }

    public void setListQa(ArrayList<QaTemplate> listQa) {
        this.listQa = listQa;
    }
}
