/*
 * Holds the result of asking for photos as an isSucceed code, an errType code and a message. The
 * ints stay 0 and msg stays null until the setters are called.
 */
package com.app.model.response;

public class AskForPhotosResponse {
	/**
	 * 1是可以索要照片，0问答，
	 */
	private int isSucceed;
	/**
	 * 问答 知道了
	 */
	private int errType;
	private String msg;
	public int getErrType() {
		return errType;
	}
	public int getIsSucceed() {
		return isSucceed;
	}
	public String getMsg() {
		return msg;
	}
	public void setErrType(int errType) {
		this.errType = errType;
	}
	public void setIsSucceed(int isSucceed) {
		this.isSucceed = isSucceed;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
