package com.base.util.net;

import org.apache.http.HttpEntity;

/**
 * Request fields that always go as multipart/form-data, even without a file.
 */
public class MultipartParams extends RequestParams {

	@Override
	public HttpEntity build(boolean multipart) {
		return super.build(true);
	}
}
