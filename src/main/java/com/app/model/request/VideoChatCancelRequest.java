/*
 * Describes cancelling a video channel with the channel id, a numeric cancel type and the id of
 * the user who was hung up on or refused. The constructor sets all three without checks.
 */
package com.app.model.request;

public class VideoChatCancelRequest {

	private String channelId;	//通道id
	private int cancelType;	//1用户拒绝，0为被叫挂断，2平台主动拒绝
	/**
	 * Its comment says this id is required for a refusal, but the constructor takes whatever is
	 * passed.
	 */
	private String receiUserId;	//取消通道后，被挂断或者拒绝的用户id(拒绝时必须)

	public VideoChatCancelRequest(String channelId,int cancelType,String receiUserId){
		super();
		this.channelId=channelId;
		this.cancelType=cancelType;
		this.receiUserId=receiUserId;
	}
	
	public int getCancelType() {
		return cancelType;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getReceiUserId() {
		return receiUserId;
	}

	public void setCancelType(int cancelType) {
		this.cancelType = cancelType;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setReceiUserId(String receiUserId) {
		this.receiUserId = receiUserId;
	}
	
}
