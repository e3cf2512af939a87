/*
 * isSucceed mirrors the key RequestManager.deliver reads itself on greeting paths such as
 * /msg/sayHello, where 1 raises the day's greeting count.
 */
package com.app.model.response;

public class SayHelloResponse {
    private int isSucceed;  // 1 = ok
    private String msg;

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
}
