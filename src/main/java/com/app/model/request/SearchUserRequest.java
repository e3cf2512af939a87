/*
 * Bundles match criteria with paging values for a user search, and clears the city and area ids
 * before it stores the criteria.
 */
package com.app.model.request;

import com.app.model.Area;
import com.app.model.MatcherInfo;

public class SearchUserRequest {
	private MatcherInfo matcherInfo;
	private int pageNum;
	private int pageSize;
	
	
	public SearchUserRequest(MatcherInfo matcherInfo, int pageNum, int pageSize) {
		super();
		// A null matcherInfo throws NullPointerException here. When an Area is present, its city
		// and area ids become 0 (city 12 becomes 0, for example); setMatcherInfo does not do this.
		Area area =matcherInfo.getArea();
		if(area!=null){
			area.setCityId(0);
			area.setAreaId(0);
		}
		this.matcherInfo = matcherInfo;
		this.pageNum = pageNum;
		this.pageSize = pageSize;
	}
	
	public MatcherInfo getMatcherInfo() {
		return matcherInfo;
	}
	public int getPageNum() {
		return pageNum;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setMatcherInfo(MatcherInfo matcherInfo) {
		this.matcherInfo = matcherInfo;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	

}
