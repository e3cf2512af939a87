/*
 * Holds a reply whose five fields Gson fills by key name. info1 and info2 are independent strings,
 * each null when omitted; writeCardCount reads 0 both when sent as 0 and when absent. onSuccess
 * delivers it regardless of isSucceed, so callers check that first.
 */
package com.app.model.response;

public class SendGiftResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private String info1;
    private String info2;
    private int writeCardCount;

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

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public int getWriteCardCount() {
        return writeCardCount;
    }

    public void setWriteCardCount(int writeCardCount) {
        this.writeCardCount = writeCardCount;
    }
}
