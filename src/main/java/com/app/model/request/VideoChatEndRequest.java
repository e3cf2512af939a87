/*
 * Reports the end of a video call with the channel number, the talk time in minutes and a numeric
 * end type. All three are supplied together through the constructor.
 */
package com.app.model.request;

public class VideoChatEndRequest {

	private String channelId;	//通道号
	private int talkTime;	//	通话时长，单位：分钟	int(10)
	private int endType;	//挂断类型,1通话时长挂断,2时间不够挂断,3手动挂断
	
	/**
	 * Arguments are stored as channel, talk time and end type; both ints share a type, so swapping
	 * them still compiles.
	 */
	public VideoChatEndRequest(String channelId,int talkTime,int endType){
		super();
		this.channelId=channelId;
		this.talkTime=talkTime;
		this.endType=endType;
	}

	public String getChannelId() {
		return channelId;
	}

	public int getEndType() {
		return endType;
	}

	public int getTalkTime() {
		return talkTime;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setEndType(int endType) {
		this.endType = endType;
	}

	public void setTalkTime(int talkTime) {
		this.talkTime = talkTime;
	}
	
	
}
