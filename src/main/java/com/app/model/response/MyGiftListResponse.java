/*
 * Getters only: Gson sets the private fields by reflection, and listGift is null, not empty, when
 * the reply lacks it.
 */
package com.app.model.response;

import com.app.model.MyGift;

import java.util.List;

public class MyGiftListResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private List<MyGift> listGift;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public List<MyGift> getListGift() {
        return listGift;
    }
}
