/*
 * Holds a phone verification reply with an int success code and a message, both stored unchanged.
 */
package com.app.model.response;

public class VerifyPhoneResponse {

	private int isSucceed;
	private String msg;

	public int getIsSucceed() {
		return isSucceed;
	}

	public String getMsg() {
		return msg;
	}

	public void setIsSucceed(int isSucceed) {
		this.isSucceed = isSucceed;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
