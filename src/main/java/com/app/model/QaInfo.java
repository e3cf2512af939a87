/*
 * Plain holder for one question entry: the asker's head image URL, name, uid, age and tag, plus
 * the list of QaAnswer replies. Age and uid are kept as strings. Setters store the given
 * references directly and getters return them, so the answer list is shared with whoever set it
 * and stays null until it is set.
 */
package com.app.model;

import java.util.ArrayList;

/**
 * 情感问答
 */

public class QaInfo {
	private String headUrl;
	private String question;
	private String tag;
	private String name;
	private ArrayList<QaAnswer> listAnswer;
	private String uid;
	private String age;

	public String getAge() {
		return age;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public ArrayList<QaAnswer> getListAnswer() {
		return listAnswer;
	}

	public String getName() {
		return name;
	}

	public String getQuestion() {
		return question;
	}

	public String getTag() {
		return tag;
	}

	public String getUid() {
		return uid;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setListAnswer(ArrayList<QaAnswer> listAnswer) {
		this.listAnswer = listAnswer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
