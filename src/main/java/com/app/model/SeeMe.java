/*
 * Serializable entry in the who-viewed-me list: the viewer's UserBase, a greeting flag, label
 * strings and a view time kept as a preformatted string, all plain bean properties with no checks.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 谁看过我实体类
 */
public class SeeMe implements Serializable {
	private static final long serialVersionUID = -4372947279658043128L;
	/** 是否打招呼 */
	private int isSayHello;
	/**
	 * Null until setUserBase is called.
	 */
	private UserBase userBase;
	/** 标签 */
	private ArrayList<String> listLabel;
	private String time;

	public int getIsSayHello() {
		return isSayHello;
	}

	public ArrayList<String> getListLabel() {
		return listLabel;
	}

	public String getTime() {
		return time;
	}

	public UserBase getUserBase() {
		return userBase;
	}

	public void setIsSayHello(int isSayHello) {
		this.isSayHello = isSayHello;
	}

	public void setListLabel(ArrayList<String> listLabel) {
		this.listLabel = listLabel;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserBase(UserBase userBase) {
		this.userBase = userBase;
	}

}
