package com.app.model.response;

/**
 * {"code":200,"msg":"success","isSucceed":1,"balance":905394,"giftName":"鸡尾酒","lastGiftNum":0}
	code	是	int(10)		成功
	msg	是	string(100)			
	isSucceed	否	int(10)		1  成功
	msg	否	string(100)			
 */
public class ChatingSendGiftResponse {
	private int isSucceed;
	private String msg;
	/**
	 * giftCostTime	否	int(10)	0	赠送给对方的礼物时长 单位秒 
	 */
	private int giftCostTime;
	/**
	 * In seconds, unlike the minute-based talkTime of the video-chat requests; it reads 0 when the
	 * response omits it.
	 */
	public int getGiftCostTime() {
		return giftCostTime;
	}
	public int getIsSucceed() {
		return isSucceed;
	}
	public String getMsg() {
		return msg;
	}
	public void setGiftCostTime(int giftCostTime) {
		this.giftCostTime = giftCostTime;
	}
	public void setIsSucceed(int isSucceed) {
		this.isSucceed = isSucceed;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
