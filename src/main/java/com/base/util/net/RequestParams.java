package com.base.util.net;

import android.text.TextUtils;

import com.base.util.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Form fields of a request, text and files, in the order they were added. {@link #build(boolean)}
 * turns them into an HTTP body: application/x-www-form-urlencoded for text only,
 * multipart/form-data as soon as a file is present.
 */
public class RequestParams {

	private static final String CHARSET = "UTF-8";
	private static final String CRLF = "\r\n";

	/**
	 * One file field: the field name, the file name sent and the content (a stream or a file).
	 */
	private static class FilePart {
		private final String name;
		private final String fileName;
		private InputStream stream;
		private final File file;
		private byte[] data;

		FilePart(String name, InputStream stream, File file, String fileName) {
			this.name = name;
			this.stream = stream;
			this.file = file;
			this.fileName = fileName;
		}

		public String getName() {
			return name;
		}

		public String getFileName() {
			return fileName;
		}

		public String getContentType() {
			String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
			return type == null ? "application/octet-stream" : type;
		}

		/**
		 * The content. A stream is read once and kept, so the part can be sent again.
		 */
		public synchronized byte[] getData() throws IOException {
			if (data == null) {
				InputStream in = stream != null ? stream : (file != null ? new FileInputStream(file) : null);
				if (in == null) {
					data = new byte[0];
				} else {
					try {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buffer = new byte[8192];
						int len;
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
						data = out.toByteArray();
					} finally {
						in.close();
						stream = null;
					}
				}
			}
			return data;
		}
	}

	private final LinkedHashMap<String, String> textParams = new LinkedHashMap<String, String>();
	private final List<FilePart> fileParams = new ArrayList<FilePart>();

	public void put(String name, String value) {
		textParams.put(name, value);
	}

	public void put(String name, InputStream stream, String fileName) {
		fileParams.add(new FilePart(name, stream, null, fileName));
	}

	public void put(String name, File file) {
		fileParams.add(new FilePart(name, null, file, file == null ? null : file.getName()));
	}

	public void addParam(String name, String value) {
		put(name, value);
	}

	public void addParam(String name, InputStream stream, String fileName) {
		put(name, stream, fileName);
	}

	public void addParam(String name, File file) {
		put(name, file);
	}

	/**
	 * The text fields with a value, in order (fields put with null are left out).
	 */
	private Map<String, String> getTextParams() {
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> entry : textParams.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}

	private boolean hasFiles() {
		return !fileParams.isEmpty();
	}

	/**
	 * The text fields as "a=1&b=2", URL-encoded in UTF-8.
	 */
	private String toQueryString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : getTextParams().entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
						.append(URLEncoder.encode(entry.getValue(), CHARSET));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	/**
	 * The body: application/x-www-form-urlencoded for text only, multipart/form-data when a file
	 * is present or multipart is asked for. A file that cannot be read is sent empty.
	 */
	public HttpEntity build(boolean multipart) {
		if (!multipart && !hasFiles()) {
			return new StringEntity(toQueryString(), ContentType.create("application/x-www-form-urlencoded", CHARSET));
		}
		try {
			String boundary = "----AppFormBoundary" + UUID.randomUUID().toString().replace("-", "");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (Map.Entry<String, String> entry : getTextParams().entrySet()) {
				write(out, "--" + boundary + CRLF);
				write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + CRLF);
				write(out, "Content-Type: text/plain; charset=" + CHARSET + CRLF + CRLF);
				write(out, entry.getValue());
				write(out, CRLF);
			}
			for (FilePart part : fileParams) {
				String fileName = TextUtils.isEmpty(part.getFileName()) ? part.getName() : part.getFileName();
				write(out, "--" + boundary + CRLF);
				write(out, "Content-Disposition: form-data; name=\"" + part.getName() + "\"; filename=\"" + fileName + "\"" + CRLF);
				write(out, "Content-Type: " + part.getContentType() + CRLF);
				write(out, "Content-Transfer-Encoding: binary" + CRLF + CRLF);
				try {
					out.write(part.getData());
				} catch (IOException e) {
					Logger.logException(e);
				}
				write(out, CRLF);
			}
			write(out, "--" + boundary + "--" + CRLF);
			ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
			entity.setContentType("multipart/form-data; boundary=" + boundary);
			return entity;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void write(ByteArrayOutputStream out, String text) throws IOException {
		out.write(text.getBytes(CHARSET));
	}
}
