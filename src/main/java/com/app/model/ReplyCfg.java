/*
 * Serializable bundle of reply and voice-prompt settings: a type code that selects the scenario, a
 * voice guide text with its audio URL and duration, and a set of int flags for when voice prompts
 * apply. Each field is a plain bean property with no validation and no defaults beyond Java's zero
 * and null. Only yuanfenPopupVoice is tied by its comment to one type value, 1. The class enforces
 * no link between type and the other fields, so readers must check type before relying on a flag.
 */
package com.app.model;

import java.io.Serializable;

public class ReplyCfg implements Serializable {
	private static final long serialVersionUID = -4974953686424436832L;
	/** 1:回复招呼，2：再缘2双站 ,3 前端文案提示上传头像,4照骗语音，6上传照骗语音 */
	private int type;
	/** bst指南语音：列表里红娘上传语音引导文案 */
	private String voiceGuideText;
	/** bst指南语音：列表里红娘上传语音语音文件 */
	private String voiceUrl;
	/** bst指南语音：列表里红娘上传语音语音时长 */
	private long voiceTime;
	/** 有图发语音 */
	private int hasImgUploadVoice;
	/** 无图发语音 */
	private int noImgUploadVoice;
	/** 自动回复 */
	private int matchmakerUploadVoice;

	/** type为1的时候使用 推荐页面回复招呼页面点击之后是否弹起再缘闪聊弹框 */
	private int yuanfenPopupVoice;
	
	/** 前端文案提示上传头像 */
	private int photoVoice;
	
	/** 注册后语音 */
	private int registerVoice;
	/** 发送模式 */
	private int sendMessageVoice;
	
	/** 自动回复招呼引导语音 */
	private int replySayHelloVoice;
	
	public int getPhotoVoice() {
		return photoVoice;
	}

	public void setPhotoVoice(int photoVoice) {
		this.photoVoice = photoVoice;
	}

	/**
	 * Meaningful only when type is 1. For other types it still returns whatever was stored, which
	 * is zero by default.
	 */
	public int getYuanfenPopupVoice() {
		return yuanfenPopupVoice;
	}

	public void setYuanfenPopupVoice(int yuanfenPopupVoice) {
		this.yuanfenPopupVoice = yuanfenPopupVoice;
	}

	public int getHasImgUploadVoice() {
		return hasImgUploadVoice;
	}

	public void setHasImgUploadVoice(int hasImgUploadVoice) {
		this.hasImgUploadVoice = hasImgUploadVoice;
	}

	public int getNoImgUploadVoice() {
		return noImgUploadVoice;
	}

	public void setNoImgUploadVoice(int noImgUploadVoice) {
		this.noImgUploadVoice = noImgUploadVoice;
	}

	public int getMatchmakerUploadVoice() {
		return matchmakerUploadVoice;
	}

	public void setMatchmakerUploadVoice(int matchmakerUploadVoice) {
		this.matchmakerUploadVoice = matchmakerUploadVoice;
	}
	


	public int getReplySayHelloVoice() {
		return replySayHelloVoice;
	}

	public void setReplySayHelloVoice(int replySayHelloVoice) {
		this.replySayHelloVoice = replySayHelloVoice;
	}

	public int getRegisterVoice() {
		return registerVoice;
	}

	public void setRegisterVoice(int registerVoice) {
		this.registerVoice = registerVoice;
	}

	public int getSendMessageVoice() {
		return sendMessageVoice;
	}

	public void setSendMessageVoice(int sendMessageVoice) {
		this.sendMessageVoice = sendMessageVoice;
	}

	public int getType() {
		return type;
	}

	/**
	 * Stores any int. The documented codes are 1, 2, 3, 4 and 6, and setting type does not reset
	 * the flags that belong to other codes.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public String getVoiceGuideText() {
		return voiceGuideText;
	}

	public void setVoiceGuideText(String voiceGuideText) {
		this.voiceGuideText = voiceGuideText;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public long getVoiceTime() {
		return voiceTime;
	}

	public void setVoiceTime(long voiceTime) {
		this.voiceTime = voiceTime;
	}

}
