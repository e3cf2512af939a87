/*
 * The constructor prepares a reply upload by putting type, time, size and the stream into
 * RequestParams. Only type and time are also stored in fields; file, suffix and size stay unset.
 * The no-argument constructor leaves params null until setParams is called.
 */
package com.app.model.request;

import com.base.util.net.RequestParams;

import java.io.InputStream;

public class SetReplyRequest {
	private RequestParams params=null;
	private long time;
	private InputStream file;//inputstream
	private String suffix;
	private int type;
	private int size;//文件大小
	
	
	public InputStream getFile() {
		return file;
	}
	public RequestParams getParams() {
		return params;
	}
	public int getSize() {
		return size;
	}
	public String getSuffix() {
		return suffix;
	}
	public long getTime() {
		return time;
	}
	public int getType() {
		return type;
	}
	public void setFile(InputStream file) {
		this.file = file;
	}
	public void setParams(RequestParams params) {
		this.params = params;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * size arrives as a long and is sent as its decimal string without narrowing to the int field.
	 * The file part is named with the current milliseconds, a dot and the suffix.
	 */
	public SetReplyRequest(int type, long time,InputStream file,String suffix,long size) {
		super();
		this.type = type;
		this.time = time;
		if(params == null){
			params = new RequestParams();
		}
		 params.addParam("type", String.valueOf(type));
         params.addParam("time", String.valueOf(time));
         params.addParam("size", String.valueOf(size));
         params.addParam("file", file,System.currentTimeMillis()+"."+suffix);
	}
	public SetReplyRequest() {
		super();
	}
}
