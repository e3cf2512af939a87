/*
 * Builds a feedback upload. The constructor stores the locale, content type, text, attachment
 * stream and name in fields and adds each one to a new RequestParams, with the stream added last.
 * Later setter calls update only the fields, not params.
 */
package com.app.model.request;

import com.base.util.net.RequestParams;

import java.io.InputStream;

public class UploadFeedbackRequest {
	private RequestParams params=null;
	private String localeLanguage;
	private InputStream file0;
	private int msgContentType;
	private String msgContent;
	private String name;
	
	
	public InputStream getFile0() {
		return file0;
	}
	public String getFileName() {
		return name;
	}
	public String getLocaleLanguage() {
		return localeLanguage;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public int getMsgContentType() {
		return msgContentType;
	}
	public RequestParams getParams() {
		return params;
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
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	public void setMsgContentType(int msgContentType) {
		this.msgContentType = msgContentType;
	}
	public void setParams(RequestParams params) {
		this.params = params;
	}
	public UploadFeedbackRequest(String localeLanguage,int msgContentType,String msgContent,InputStream file0,String name) {
		super();
		this.localeLanguage=localeLanguage;
		this.msgContentType=msgContentType;
		this.msgContent=msgContent;
		this.file0=file0;
		this.name=name;
		if(params == null){
			params = new RequestParams();
		}
		params.addParam("name",name);
		params.addParam("localeLanguage", localeLanguage);
		params.addParam("msgContentType", String.valueOf(msgContentType));
		params.addParam("msgContent", msgContent);
		// The attachment is named with the current milliseconds, a dot, then name (name shot.jpg
		// gives <millis>.shot.jpg); name itself was already sent as its own parameter.
		params.addParam("file0",file0,System.currentTimeMillis()+"."+name);
	}
}
