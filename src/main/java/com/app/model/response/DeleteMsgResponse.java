/*
 * Holds a result where isSucceed of 1 means success, per the class comment, alongside a msg text.
 * Both are plain fields.
 */
package com.app.model.response;

/**
 * isSucceed 否 int(11) 0 1成功 msg 否 text 0
 */
public class DeleteMsgResponse {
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
