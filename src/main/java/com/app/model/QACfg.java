/*
 * Serializable settings for the question-and-answer feature: two 0/1 show flags plus the question,
 * answer and voice URL strings, all exposed through plain getters and setters.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 情感问答配置
 */

public class QACfg implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after compatible field changes; changing it
	 * makes data serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8343039159517386852L;
	/** 0不显示 1显示 */
	private int isShowQA = 0;
	/** 0不显示 1显示 */
	private int isShowIntercept;
	private String voiceUrl;
	private String question;
	private String answer;

	public String getAnswer() {
		return answer;
	}

	public int getIsShowIntercept() {
		return isShowIntercept;
	}

	public int getIsShowQA() {
		return isShowQA;
	}

	public String getQuestion() {
		return question;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setIsShowIntercept(int isShowIntercept) {
		this.isShowIntercept = isShowIntercept;
	}

	public void setIsShowQA(int isShowQA) {
		this.isShowQA = isShowQA;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

}
