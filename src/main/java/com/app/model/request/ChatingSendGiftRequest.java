/*
 * Request body for sending a gift in chat: receiving uid, giftId and an int talkTime.
 */
package com.app.model.request;

public class ChatingSendGiftRequest {
    private String giftId;
    private int talkTime;
    private String uid;
    /**
     * The argument order is uid, giftId, talkTime; the two string ids can be swapped without a
     * compile error.
     */
    public ChatingSendGiftRequest(String uid, String giftId, int talkTime) {
		this.uid = uid;
        this.giftId = giftId;
        this.talkTime = talkTime;
    }
    public String getGiftId() {
        return giftId;
    }

    public int getTalkTime() {
        return talkTime;
    }
    
    public String getUid() {
		return uid;
	}

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setTalkTime(int talkTime) {
        this.talkTime = talkTime;
    }
    
    public void setUid(String uid) {
		this.uid = uid;
	}
}
