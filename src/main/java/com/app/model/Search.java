/*
 * Serializable search result row: the found UserBase plus per-row flags for greeted, followed and
 * recommended, an image count and a label list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索类
 * 
 */
public class Search implements Serializable {
	private static final long serialVersionUID = -6317109887023651484L;

	/** 是否打招呼 */
	private int isSayHello;
	private UserBase userBase;
	/** 是否关注 */
	private int isFollow;
	/** 推荐用户 1：推荐用户 0 非推荐 */
	private int isRecUser;
	
	private int imgCount;
	/** 标签 */
	private ArrayList<String> listLabel;
	public int getImgCount() {
		return imgCount;
	}

	public void setImgCount(int imgCount) {
		this.imgCount = imgCount;
	}

	public int getIsFollow() {
		return isFollow;
	}

	/**
	 * Per the field's comment, this is 1 for a recommended user and 0 otherwise; any other stored
	 * value passes through unchecked.
	 */
	public int getIsRecUser() {
		return isRecUser;
	}

	public int getIsSayHello() {
		return isSayHello;
	}

	/**
	 * Null until setListLabel is called. The returned list is the stored instance, not a copy.
	 */
	public ArrayList<String> getListLabel() {
		return listLabel;
	}

	public UserBase getUserBase() {
		return userBase;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public void setIsRecUser(int isRecUser) {
		this.isRecUser = isRecUser;
	}

	public void setIsSayHello(int isSayHello) {
		this.isSayHello = isSayHello;
	}

	public void setListLabel(ArrayList<String> listLabel) {
		this.listLabel = listLabel;
	}

	public void setUserBase(UserBase userBase) {
		this.userBase = userBase;
	}

}
