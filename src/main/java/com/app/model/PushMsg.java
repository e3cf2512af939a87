/*
 * Mutable holder for one push notification: an int code, a URL, text, title and icon URL, two
 * separate int type fields, the sending user, one MsgBox or a list of them, and a NewReplyMsg. The
 * constants 1 through 9 name the kinds of push. Setters store values without checks and getters
 * return them, so any reference may be null and any int may be zero. clone gives a shallow copy
 * that shares every referenced object with the original.
 */
package com.app.model;

import java.util.ArrayList;

/**
 * 推送消息结构体
 * 
 */
public class PushMsg implements Cloneable {
	/** 私信 */
	public static final int PUSH_MSG_TYPE_PIVATE_CHAT = 1;
	/** 谁看过我 */
	public static final int PUSH_MSG_TYPE_VISITS = 2;
	/**
	 * 推荐
	 */
	public static final int PUSH_MESSAGE_TYPE_RECOMMEND = 3;

	/**
	 * 新的回复
	 */
	public static final int PUSH_MESSAGE_TYPE_NEW_REPLY = 4;
	/**
	 * 系统通知
	 */
	public static final int PUSH_MESSAGE_TYPE_NOTICE = 5;
	/**
	 * 撤回
	 */
	public static final int PUSH_MESSAGE_TYPE_RECALL = 6;

	/**
	 * 关注
	 */
	public static final int PUSH_TYPE_FOLLOW = 7;

	/**
	 * 新动态
	 */
	public static final int PUSH_TYPE_NEW_THING = 8;

	/**
	 * 情感问答答案通知
	 */
	public static final int PUSH_TYPE_QA = 9;

	private int code;
	private String url;
	private int msgType;
	private UserBase userBase;
	private MsgBox msgBox;
	private ArrayList<MsgBox> listMsgBox;
	private String text;

	private NewReplyMsg newReplyMsg;

	private int type;
	private String title;
	/** 标题图片 */
	private String iconUrl;;

	public int getCode() {
		return code;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public ArrayList<MsgBox> getListMsgBox() {
		return listMsgBox;
	}

	public MsgBox getMsgBox() {
		return msgBox;
	}

	public int getMsgType() {
		return msgType;
	}

	public NewReplyMsg getNewReplyMsg() {
		return newReplyMsg;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public UserBase getUserBase() {
		return userBase;
	}

	/**
	 * Keeps Object's identity hash, and equals is not overridden either, so two messages with
	 * identical fields still count as different keys in hash-based collections.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setListMsgBox(ArrayList<MsgBox> listMsgBox) {
		this.listMsgBox = listMsgBox;
	}

	public void setMsgBox(MsgBox msgBox) {
		this.msgBox = msgBox;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setNewReplyMsg(NewReplyMsg newReplyMsg) {
		this.newReplyMsg = newReplyMsg;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserBase(UserBase userBase) {
		this.userBase = userBase;
	}

	/**
	 * Works through Object.clone, which succeeds because the class implements Cloneable. The copy
	 * shares the same UserBase, MsgBox, list and NewReplyMsg instances, so adding to the list
	 * through one message also changes it for the other.
	 */
	@Override
	public PushMsg clone() throws CloneNotSupportedException {
		return (PushMsg) super.clone();
	}
}
