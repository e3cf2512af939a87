/*
 * Carries a tag, an answer id, a uid and a num for submitting a registration question answer; the
 * constructor sets all four.
 */
package com.app.model.request;

public class SendRegQaAnswerRequest {
	
	private String tag; // 标识
	/**
	 * The spelling anwersId also appears in the getter and setter names, so renaming the field
	 * changes the public accessors.
	 */
	private int anwersId;
	private String uid;
	private int num;
	
	
	public SendRegQaAnswerRequest(String tag, int anwersId, String uid, int num) {
		super();
		this.tag = tag;
		this.anwersId = anwersId;
		this.uid = uid;
		this.num = num;
	}
	
	public int getAnwersId() {
		return anwersId;
	}
	public int getNum() {
		return num;
	}
	public String getTag() {
		return tag;
	}
	public String getUid() {
		return uid;
	}
	public void setAnwersId(int anwersId) {
		this.anwersId = anwersId;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
	
}
