/*
 * Request body that confirms giving a gift, naming the receiving uid and the giftId.
 */
package com.app.model.request;

public class ChatingConfirmGiveGiftRequest {
    private String giftId;
    private String uid;

    /**
     * uid comes first and giftId second; both are strings, so a swap would compile without error.
     */
    public ChatingConfirmGiveGiftRequest(String uid, String giftId) {
        this.uid = uid;
        this.giftId = giftId;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getUid() {
        return uid;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
