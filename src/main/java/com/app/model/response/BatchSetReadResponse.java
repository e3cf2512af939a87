/*
 * Holds the outcome of a bulk read-marking call: an isSucceed code, where 1 means success, and a
 * message.
 */
package com.app.model.response;

public class BatchSetReadResponse {
	/**
	 * 1成功
	 */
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
