/*
 * Represents one selectable report option with a report type, a display name and a selected flag.
 * The constructor fills all three and setters can change the selection later. It is Serializable,
 * so instances can pass through Java serialization.
 */
package com.app.model.response;

import java.io.Serializable;

public class ComplaintQuResponse implements Serializable {
	private int reportType;
	private String name;
	/**
	 * 是否选中，0：未选中，1：已选中
	 */
	private int isSelects;
	
	public ComplaintQuResponse(int reportType, String name, int isSelects) {
		super();
		this.reportType = reportType;
		this.name = name;
		this.isSelects = isSelects;
	}
	public int getIsSelects() {
		return isSelects;
	}
	public String getName() {
		return name;
	}
	public int getReportType() {
		return reportType;
	}
	public void setIsSelects(int isSelects) {
		this.isSelects = isSelects;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setReportType(int reportType) {
		this.reportType = reportType;
	}
	
}
