/*
 * Builds a complaint upload. The constructor copies every argument into a field and then adds each
 * one to RequestParams, with the attachment stream added last. classify goes into params and its
 * field but has no getter or setter. Setters change only the fields, so params keeps the values
 * given at construction.
 */
package com.app.model.request;

import com.base.util.net.RequestParams;

import java.io.InputStream;

public class UploadComplaRequest {
	private RequestParams params=null;
	private String localeLanguage;
	private InputStream file0;
	private int reportType;
	private int reportedUserId;
	private String reportReason;
	private String name;
	private int classify;
	
	public InputStream getFile0() {
		return file0;
	}
	/**
	 * Returns name, which is also sent as the name parameter and used in the attachment's file
	 * name.
	 */
	public String getFileName() {
		return name;
	}
	public String getLocaleLanguage() {
		return localeLanguage;
	}
	public RequestParams getParams() {
		return params;
	}
	public String getReportReason() {
		return reportReason;
	}
	public int getReportType() {
		return reportType;
	}
	public int getReportedUserId() {
		return reportedUserId;
	}
	public void setFile0(InputStream file0) {
		this.file0 = file0;
	}
	public void setFileName(String name) {
		this.name = name;
	}
	public void setLocaleLanguage(String localeLanguage) {
		this.localeLanguage = localeLanguage;
	}
	public void setParams(RequestParams params) {
		this.params = params;
	}
	public void setReportReason(String reportReason) {
		this.reportReason = reportReason;
	}
	public void setReportType(int reportType) {
		this.reportType = reportType;
	}
	public void setReportedUserId(int reportedUserId) {
		this.reportedUserId = reportedUserId;
	}
	
	public UploadComplaRequest(int classify,String localeLanguage,int reportedUserId,int reportType,String reportReason,InputStream file0,String name) {
		super();
		this.localeLanguage=localeLanguage;
		this.reportedUserId=reportedUserId;
		this.reportType=reportType;
		this.reportReason=reportReason;
		this.file0=file0;
		this.name=name;
		this.classify=classify;
		if(params == null){
			params = new RequestParams();
		}
		// Int values are turned into strings with String.valueOf before they are added.
		params.addParam("classify", String.valueOf(classify));
		params.addParam("name",name);
		params.addParam("localeLanguage", localeLanguage);
		params.addParam("reportedUserId", String.valueOf(reportedUserId));
		params.addParam("reportType", String.valueOf(reportType));
		params.addParam("reportReason", reportReason);
		// The attachment name is the current milliseconds, a dot, then name, so name a.png gives
		// <millis>.a.png.
		params.addParam("file0",file0,System.currentTimeMillis()+"."+name);
	}
}
