package com.base.util.net;

/**
 * Hears one request. path is the API path of the request (e.g. "/msg/sendMsg"), so one callback
 * can serve several requests. All calls come on the main thread.
 */
public interface HttpCallback {

	/** the request is about to be sent */
	void onResponeStart(String path);

	/** bytes of the reply read so far, of total (-1 when unknown) */
	void onLoading(String path, long total, long current);

	/** the reply, read into the response class the request was sent with */
	void onSuccess(String path, Object response);

	/** the request failed: a network error, an unreadable reply or an error code from the server */
	void onFailure(String path, Throwable error, int errorCode, String msg);
}
