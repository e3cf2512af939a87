/*
 * Records what RequestManager passes to its callback so tests can wait on it and read the result;
 * every success or failure adds to `calls`, which is what `done()` checks.
 */
package com.app.net;

import com.base.util.net.HttpCallback;

/** An HttpCallback that keeps what RequestManager hands it, for the tests of this package. */
class Reply implements HttpCallback {
    String path;
    Object response;
    int code;
    String msg;
    boolean failed;
    /**
     * Counts both callback kinds, so `done()` turns true on the first reply of either kind.
     */
    int calls;

    @Override
    public void onResponeStart(String path) {
    }

    @Override
    public void onLoading(String path, long total, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        this.path = path;
        this.response = response;
        calls++;
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        this.path = path;
        this.code = errorCode;
        this.msg = msg;
        failed = true;
        calls++;
    }

    boolean done() {
        return calls > 0;
    }

    @SuppressWarnings("unchecked")
    <T> T as(Class<T> type) {
        // Erasure makes this cast unchecked; a wrong type only fails where the caller assigns or
        // uses the result.
        return (T) response;
    }
}
