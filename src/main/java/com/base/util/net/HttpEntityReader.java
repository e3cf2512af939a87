/*
 * Reads an HTTP entity fully into a String in the given charset, reporting progress after each
 * chunk. It stops early when another thread calls setCancelled(true); a null entity or a cancelled
 * read returns null.
 */
package com.base.util.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BufferedHttpEntity;

import com.base.util.Logger;

import lombok.SneakyThrows;

public class HttpEntityReader {

	/**
	 * The field is volatile because another thread sets it; it is checked between 1024-byte reads.
	 */
	private volatile boolean cancelled = false;

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**
	 * Lombok rethrows IOException from the reads without declaring it.
	 */
	@SneakyThrows
	public String readString(HttpEntity oldHttpEntity, ProgressListener callback,
			String charsetName) {
		if (oldHttpEntity == null || cancelled) {
			return null;
		}

		// BufferedHttpEntity buffers streamed content, so getContentLength is known.
		HttpEntity entity = new BufferedHttpEntity(oldHttpEntity);
		InputStream is = entity.getContent();
		if (is == null) {
			return null;
		}

		ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();

		if (cancelled) {
			is.close();
			byteArrayOS.close();
			return null;
		}

		byte[] buffer = new byte[1024];
		int len;
		long totalSize = entity.getContentLength();

		// Log
		if (Logger.debug) {
			String log = "AAHLHttp==>response==>len="
					+ entity.getContentLength();
			Logger.print(log);
		}

		long processedSize = 0;
		while (!cancelled) {
			len = is.read(buffer);
			if (len == -1) {
				break;
			}
			byteArrayOS.write(buffer, 0, len);

			processedSize += len;
			if (callback != null) {
				// Example: for 2500 bytes, the listener gets 1024, 2048 and 2500 with false, then
				// 2500 with true.
				callback.onProgress(totalSize, processedSize, false);
			}
		}

		if (!cancelled && callback != null) {
			callback.onProgress(totalSize, processedSize, true);
		}
		if (cancelled) {
			is.close();
			byteArrayOS.close();
			return null;
		}

		byte[] byteData = byteArrayOS.toByteArray();
		byteArrayOS.close();
		is.close();
		String result;
		try {
			if (cancelled) {
				return null;
			}
			result = new String(byteData, charsetName);
		} catch (java.lang.OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
			try {
				result = new String(byteData, charsetName);
			} catch (java.lang.OutOfMemoryError e1) {
				e1.printStackTrace();
				System.gc();
				return null;
			}
		}
		return result;
	}
}
