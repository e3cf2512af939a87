/*
 * Carries a channel id and a number of talk-time minutes to buy for that channel. The constructor
 * stores both and setters can replace them.
 */
package com.app.model.request;

public class VideoCanTalkTimeRequest {

	private String channelId;	//通道id	
	private int talkTime;	//购买通话时长,单位：分钟	int(10)

	public VideoCanTalkTimeRequest(String channelId,int talkTime){
		super();
		this.channelId=channelId;
		this.talkTime=talkTime;
	}

	public String getChannelId() {
		return channelId;
	}

	public int getTalkTime() {
		return talkTime;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setTalkTime(int talkTime) {
		this.talkTime = talkTime;
	}
	
	
	
}
