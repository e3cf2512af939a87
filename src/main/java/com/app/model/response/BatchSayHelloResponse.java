/*
 * Holds the result of a batch greeting as an isSucceed code, an errType code and a message. All
 * start at 0 or null and are filled only through setters, and the field comments tie particular
 * codes to client actions.
 */
package com.app.model.response;

public class BatchSayHelloResponse {
	/**
	 * 0成功，1需要在下载客户端/微信公众号询问性别，前端如果解析到errType为1并且msg有值。就显示msg
	 */
	private int isSucceed;
	/**
	 * 选填客户端根据值有不同处理，1，需要花费，跳转充值，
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
