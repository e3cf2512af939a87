/*
 * Carries a count of new replies together with the index of the tab it belongs to.
 */
package com.app.model;

/**
 * 更新回复数量
 */
public class UpdateNewCommentCount {
	/** 更新回复的数量 */
	private int msgCount = 0;
	/** tab索引 */
	private int indexTab = -1;

	/**
	 * This is the only constructor, so its arguments always replace the field initializers of 0
	 * and -1.
	 */
	public UpdateNewCommentCount(int msgCount, int indexTab) {
		super();
		this.msgCount = msgCount;
		this.indexTab = indexTab;
	}

	public int getIndexTab() {
		return indexTab;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setIndexTab(int indexTab) {
		this.indexTab = indexTab;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	@Override
	public String toString() {
		// For a count of 3 on tab 1 this gives "UpdateNewCommentCount [msgCount=3, indexTab=1]".
		return "UpdateNewCommentCount [msgCount=" + msgCount + ", indexTab="
				+ indexTab + "]";
	}

}
