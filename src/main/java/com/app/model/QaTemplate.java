/*
 * Serializable template of one question with its list of candidate answer strings. The list
 * reference is stored and returned as it is, so edits made through it show up in every holder.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 情感问答模板类
 */

public class QaTemplate implements Serializable {
	private static final long serialVersionUID = -1204406487326066852L;

	private String question;
	private ArrayList<String> listAnswer;

	public ArrayList<String> getListAnswer() {
		return listAnswer;
	}

	public String getQuestion() {
		return question;
	}

	public void setListAnswer(ArrayList<String> listAnswer) {
		this.listAnswer = listAnswer;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

}
