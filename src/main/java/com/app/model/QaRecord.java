/*
 * Pairs one QaQuestion with the QaAnswer given for it and a creation time held as a string.
 * Getters and setters pass the references through unchanged.
 */
package com.app.model;

/**
 * 问答结果
 */

public class QaRecord {
	private QaQuestion qaQuestion;
	private QaAnswer answer;
	private String createTime;

	public QaAnswer getAnswer() {
		return answer;
	}

	public String getCreateTime() {
		return createTime;
	}

	public QaQuestion getQaQuestion() {
		return qaQuestion;
	}

	public void setAnswer(QaAnswer answer) {
		this.answer = answer;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setQaQuestion(QaQuestion qaQuestion) {
		this.qaQuestion = qaQuestion;
	}

}
