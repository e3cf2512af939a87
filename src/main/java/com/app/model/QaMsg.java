/*
 * Holds one question-and-answer chat message sent by a UserBase. It is either text in msg or audio
 * at audioUrl with its length in auidoTime, as chosen by type; time is kept as a preformatted
 * string.
 */
package com.app.model;

public class QaMsg {
	/**
	 * Values for type. Nothing in this class checks type against them, so one message can carry
	 * both msg and audioUrl.
	 */
	public static final int QAMSG_TYPE_TEXT = 1;
	public static final int QAMSG_TYPE_AUDIO = 2;

	private UserBase userBase;
	private String msg;
	private String audioUrl;
	private long auidoTime;
	private String qHit;
	private String time;
	private int type;

	public String getAudioUrl() {
		return audioUrl;
	}

	public long getAuidoTime() {
		return auidoTime;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * The lowercase q after get follows the JavaBeans naming rule, so reflection-based mappers
	 * resolve this accessor to the property qHit.
	 */
	public String getqHit() {
		return qHit;
	}

	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public UserBase getUserBase() {
		return userBase;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setAuidoTime(long auidoTime) {
		this.auidoTime = auidoTime;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setqHit(String qHit) {
		this.qHit = qHit;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserBase(UserBase userBase) {
		this.userBase = userBase;
	}

}
