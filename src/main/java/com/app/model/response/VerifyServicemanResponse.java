/*
 * Holds a reply with the same three fields as VerifyIdentityResponse: success code, message and
 * pay URL, stored unchanged.
 */
package com.app.model.response;

public class VerifyServicemanResponse {
	
	private int isSucceed;
	private String msg;
	private String payUrl;

	public int getIsSucceed() {
		return isSucceed;
	}

	public String getMsg() {
		return msg;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setIsSucceed(int isSucceed) {
		this.isSucceed = isSucceed;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

}
