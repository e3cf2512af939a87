/*
 * SendVoiceMsgResponse extends this class and Gson also fills inherited fields, so a field added
 * here is parsed for both replies. errType is separate from isSucceed; RequestManager.deliver
 * never looks at it.
 */
package com.app.model.response;

public class SendMsgResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int errType;
    private String url;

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

    public int getErrType() {
        return errType;
    }

    public void setErrType(int errType) {
        this.errType = errType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
