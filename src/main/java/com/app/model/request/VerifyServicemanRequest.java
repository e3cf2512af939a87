/*
 * Builds a multipart form from a name, a card number and an input stream while the object is
 * constructed, and getParams returns that form. Only name and cardNo are copied into fields; file
 * and suffix stay null unless their setters are called. Setters change fields but never the form
 * that was already built.
 */
package com.app.model.request;

import com.base.util.net.MultipartParams;

import java.io.InputStream;

public class VerifyServicemanRequest {
	private String name;
	private String cardNo;
	private InputStream file;
	private String suffix;
	private MultipartParams params = null;

	public VerifyServicemanRequest(String name, String cardNo,
			InputStream inputStream, String suffix) {
		this.name = name;
		this.cardNo = cardNo;
		// The field initializer has already set params to null, so this branch always runs and
		// each construction creates a new MultipartParams.
		if (params == null)
			params = new MultipartParams();
		params.put("name", name);
		params.put("cardNo", cardNo);
		// The upload file name is the current time in milliseconds, a dot and the suffix; at time
		// 1234 with suffix "jpg" it becomes "1234.jpg".
		params.put("file", inputStream, System.currentTimeMillis() + "." + suffix);
	}

	public String getCardNo() {
		return cardNo;
	}

	public InputStream getFile() {
		return file;
	}

	public String getName() {
		return name;
	}

	public MultipartParams getParams() {
		return params;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setFile(InputStream file) {
		this.file = file;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParams(MultipartParams params) {
		this.params = params;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

}
