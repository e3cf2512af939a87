package com.base.util.net;

/**
 * Progress of a transfer: current of total bytes (total -1 when unknown), done on the last call.
 */
public interface ProgressListener {

	void onProgress(long total, long current, boolean done);
}
