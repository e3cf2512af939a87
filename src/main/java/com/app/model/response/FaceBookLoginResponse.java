package com.app.model.response;

/** A code and the server's message: the reply of binding Facebook. */
public class FaceBookLoginResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int code;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
