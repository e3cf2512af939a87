/*
 * The constructors build the RequestParams for a voice message upload: time, uid and size as
 * strings, the audio stream under a generated file name, and optionally localeLanguage. Only time
 * is also kept in a field. The other fields stay null or 0 unless their setters are called, and
 * setters do not change params.
 */
package com.app.model.request;

import com.base.util.net.RequestParams;

import java.io.InputStream;

public class SendVoiceMsgRequest {
	private RequestParams params=null;
	private long time;
	private String uid;
	private long size;
	private InputStream file;
	private String localeLanguage;
	private String suffix;
	
	
	
	public InputStream getFile() {
		return file;
	}
	public String getLocaleLanguage() {
		return localeLanguage;
	}
	public RequestParams getParams() {
		return params;
	}
	public long getSize() {
		return size;
	}
	public String getSuffix() {
		return suffix;
	}
	public long getTime() {
		return time;
	}
	public String getUid() {
		return uid;
	}
	public void setFile(InputStream file) {
		this.file = file;
	}
	public void setLocaleLanguage(String localeLanguage) {
		this.localeLanguage = localeLanguage;
	}
	public void setParams(RequestParams params) {
		this.params = params;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public SendVoiceMsgRequest(long time, String uid, long size, InputStream file,String localeLanguage,String suffix) {
		super();
		this.time = time;
		// The field initializer has already set params to null, so this creates a new
		// RequestParams on every construction.
		if(params == null){
			params = new RequestParams();
		}
		params.addParam("time", String.valueOf(time));
		params.addParam("uid", uid);
		params.addParam("size", String.valueOf(size));
		// The file name is the current time in milliseconds, a dot and the suffix, so suffix amr
		// gives <millis>.amr; a null suffix yields <millis>.null through string concatenation.
		params.addParam("file", file,System.currentTimeMillis()+"."+suffix);
		params.addParam("localeLanguage", localeLanguage);
	}
	/**
	 * Same as the constructor above, except that no localeLanguage parameter is added.
	 */
	public SendVoiceMsgRequest(long time, String uid, long size, InputStream file,String suffix) {
		super();
		this.time = time;
		if(params == null){
			params = new RequestParams();
		}
		params.addParam("time", String.valueOf(time));
		params.addParam("uid", uid);
		params.addParam("size", String.valueOf(size));
		params.addParam("file", file,System.currentTimeMillis()+"."+suffix);
	}
	
	
}
