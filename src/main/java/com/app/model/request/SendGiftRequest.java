/*
 * Holds the recipient uid and the gift id for a gift request; the constructor sets both, and
 * setters can replace them.
 */
package com.app.model.request;

public class SendGiftRequest {
	
	private String uid;
	
	private String giftId;

	public SendGiftRequest(String uid, String giftId) {
		super();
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
