/*
 * msgCode is a second integer code beside isSucceed; RequestManager.deliver reads only isSucceed
 * from the raw JSON, so msgCode reaches nothing but the caller. msgCode and content stay 0 and
 * null when absent.
 */
package com.app.model.response;

public class ReplyCallResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int msgCode;
    private String content;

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

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
