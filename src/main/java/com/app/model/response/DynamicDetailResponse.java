/*
 * Holds one Dynamic detail together with the status int and message. The object is built through
 * the default constructor, so dynamicDetail stays null until set; check the status before reading
 * it.
 */
package com.app.model.response;

import com.app.model.Dynamic;

public class DynamicDetailResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private Dynamic dynamicDetail;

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

    public Dynamic getDynamicDetail() {
        return dynamicDetail;
    }

    public void setDynamicDetail(Dynamic dynamicDetail) {
        this.dynamicDetail = dynamicDetail;
    }
}
