package com.app.model.response;

/**
	code	是	int(10)		成功
	msg	是	string(100)			
	isSucceed	否	int(10)		1  成功
	msg	否	string(100)			
 */
public class BlackBoxResponse {
	/**
	 * isSucceed 1 means success; if the response omits it, Java's default 0 remains.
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
