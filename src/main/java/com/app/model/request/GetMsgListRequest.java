/*
 * Request body for a user's message list of a given type, with an optional lastMsgId cursor.
 */
package com.app.model.request;

public class GetMsgListRequest {
	private int type;
	private String uid;
	private String lastMsgId;
	/**
	 * Use this form to continue after a known message id.
	 */
	public GetMsgListRequest(int type, String uid, String lastMsgId) {
		this.type = type;
		this.uid = uid;
		this.lastMsgId = lastMsgId;
	}
	/**
	 * Leaves lastMsgId null, for a request that names no previous message.
	 */
	public GetMsgListRequest(int type, String uid) {
		this.type = type;
		this.uid = uid;
	}
	public String getLastMsgId() {
		return lastMsgId;
	}
	public int getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	public void setLastMsgId(String lastMsgId) {
		this.lastMsgId = lastMsgId;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
	
}
