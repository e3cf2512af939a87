/*
 * respCode is an extra int code beside isSucceed; RequestManager.deliver acts only on isSucceed,
 * so respCode matters just to the caller and reads 0 when absent.
 */
package com.app.model.response;

public class VideoChatAcceptResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int respCode;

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

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }
}
