/*
 * Request body for one page of the message box list within a category, holding three ints with
 * plain accessors.
 */
package com.app.model.request;

public class GetMsgBoxListRequest {
	private int pageNum;
	private int pageSize;
	private int category;
	/**
	 * Stores the page number, page size and category as given, with no range checks.
	 */
	public GetMsgBoxListRequest(int pageNum, int pageSize, int category) {
		this.pageNum = pageNum;
		this.pageSize = pageSize;
		this.category = category;
	}
	public int getCategory() {
		return category;
	}
	public int getPageNum() {
		return pageNum;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	
}
