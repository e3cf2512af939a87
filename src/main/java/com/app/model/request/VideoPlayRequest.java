/*
 * Holds a paging query for a video list: a region type, a page number and a page size. All three
 * are given at construction and stored unchecked.
 */
package com.app.model.request;

public class VideoPlayRequest {

	private int countryType;//	全球还是国内国外1全球 0国内	int(10)
	private int pageNum;//	页码，从1开始	int(10)
	private int pageSize;//	页面大小，不传默认10	int(10)

	/**
	 * Per the field comments, pageNum counts from 1 and a default of 10 applies when size is not
	 * sent, but this constructor always requires an explicit pageSize.
	 */
	public VideoPlayRequest(int countryType,int pageNum,int pageSize){
		super();
		this.countryType=countryType;
		this.pageNum=pageNum;
		this.pageSize=pageSize;
	}

	public int getCountryType() {
		return countryType;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setCountryType(int countryType) {
		this.countryType = countryType;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	
	
}
