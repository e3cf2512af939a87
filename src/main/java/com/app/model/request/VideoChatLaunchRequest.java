/*
 * Carries the data for starting a chat with another user: the callee id, the chat mode, where the
 * chat was started from, and a flag that selects whether the stored verification voice is used.
 * The constructor sets all four and setters allow changes.
 */
package com.app.model.request;

public class VideoChatLaunchRequest {

	private String receiUserId;// 被呼叫的用户id
	private int type;// 聊天方式,2为文字免费，1为语音，0为视频
	private int source;// 聊天来源1搭讪发起聊天2匹配聊天3他的主页聊天 4排行榜聊天 5直接写信聊天
						// 6提问发起聊天 7	语音见面 8视频见面
	private int authVoiceFlag;// 为1时后台直接取语音认证语音做高级搭讪，为0时必传file二进制文件
	

	/**
	 * All four values are stored unchecked; the codes' meanings are in the field comments, and
	 * nothing here limits the values to those codes.
	 */
	public VideoChatLaunchRequest(String receiUserId, int type, int source,
			int authVoiceFlag) {
		super();
		this.receiUserId = receiUserId;
		this.type = type;
		this.source = source;
		this.authVoiceFlag = authVoiceFlag;
	}

	public int getAuthVoiceFlag() {
		return authVoiceFlag;
	}

	public String getReceiUserId() {
		return receiUserId;
	}

	public int getSource() {
		return source;
	}

	public int getType() {
		return type;
	}

	public void setAuthVoiceFlag(int authVoiceFlag) {
		this.authVoiceFlag = authVoiceFlag;
	}

	public void setReceiUserId(String receiUserId) {
		this.receiUserId = receiUserId;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setType(int type) {
		this.type = type;
	}

}
