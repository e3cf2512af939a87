/*
 * Holds a result code in isSucceed and a message in msg, with no logic beyond getters and setters.
 */
package com.app.model.response;

public class DynamicPublishResponse {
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
