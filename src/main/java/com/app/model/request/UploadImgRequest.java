/*
 * Builds an image upload. An isMain of 1 is changed to 3 before it is stored and written into
 * RequestParams along with the image stream; the four-argument constructor also sends
 * localeLanguage.
 */
package com.app.model.request;

import com.base.util.net.RequestParams;

import java.io.InputStream;

public class UploadImgRequest {
	private RequestParams params=null;
	private int isMain;
	private InputStream file;//inputstream
	private String fileName;
	private String localeLanguage;
	
	public InputStream getFile() {
		return file;
	}
	public String getFileName() {
		return fileName;
	}
	/**
	 * Returns the same RequestParams object as getParams.
	 */
	public RequestParams getHttpRequestParams() {
		return params;
	}
	public int getIsMain() {
		return isMain;
	}
	public String getLocaleLanguage() {
		return localeLanguage;
	}
	public RequestParams getParams() {
		return params;
	}
	public void setFile(InputStream file) {
		this.file = file;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setIsMain(int isMain) {
		this.isMain = isMain;
	}
	public void setLocaleLanguage(String localeLanguage) {
		this.localeLanguage = localeLanguage;
	}
	public void setParams(RequestParams params) {
		this.params = params;
	}
	public UploadImgRequest(int isMain, InputStream file,String fileName,String localeLanguage) {
		super();
		// Reassigning the parameter gives the field and the params entry the same mapped value: 1
		// becomes 3, and 0 or 2 pass through unchanged. setIsMain does no such mapping.
		isMain=(isMain==1)?3:isMain;
		this.isMain = isMain;
		this.file = file;
		this.fileName = fileName;
		this.localeLanguage=localeLanguage;
		if(params == null){
			params = new RequestParams();
		}
		params.addParam("localeLanguage", localeLanguage);
		 params.addParam("isMain", String.valueOf(isMain));
		 // The file part is named with the current milliseconds, a dot and fileName, so fileName
		 // jpg gives <millis>.jpg.
		 params.addParam("file", file,System.currentTimeMillis()+"."+fileName);
	}
	public UploadImgRequest(int isMain, InputStream file,String fileName) {
		super();
		// Maps 1 to 3 straight into the field; the params entry below reads this.isMain, so it
		// gets the mapped value too. No localeLanguage is sent.
		this.isMain = (isMain==1)?3:isMain;
		this.file = file;
		this.fileName = fileName;
		if(params == null){
			params = new RequestParams();
		}
		 params.addParam("isMain", String.valueOf(this.isMain));
		 params.addParam("file", file,System.currentTimeMillis()+"."+fileName);
	}
}
