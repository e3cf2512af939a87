/*
 * Request body for one page of comments on a message, given a uid, a msgId, a page number and a
 * page size.
 */
package com.app.model.request;

public class GetLMsgCommentRequest {
	private String msgId;
	private String uid;
	private int pageNum;
	private int pageSize;
	/**
	 * The arguments come in the order uid, msgId, pageNum, pageSize, which differs from the field
	 * order; both ids are strings, so a swap compiles silently.
	 */
	public GetLMsgCommentRequest(String uid,String msgId, int pageNum, int pageSize) {
		this.uid = uid;
		this.msgId = msgId;
		this.pageNum = pageNum;
		this.pageSize = pageSize;
	}
	public String getMsgId() {
		return msgId;
	}
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
	

}
