package com.base.util.file;

import android.content.Context;
import android.text.TextUtils;

import com.base.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;

/**
 * File helpers: the app's root folder, names and extensions of paths, MD5 of a file and reading a
 * text asset.
 */
public class FileUtil {

	private static String rootDir;

	/**
	 * Picks and creates the app's root folder: its external files folder when there is one, else
	 * its internal files folder.
	 */
	public static void init(Context context) {
		getRootDir(context);
	}

	public static String getRootDir(Context context) {
		if (rootDir == null && context != null) {
			File dir = null;
			try {
				dir = context.getExternalFilesDir(null);
			} catch (Exception e) {
				Logger.logException(e);
			}
			if (dir == null) {
				dir = context.getFilesDir();
			}
			if (!dir.exists()) {
				dir.mkdirs();
			}
			rootDir = dir.getAbsolutePath();
		}
		return rootDir;
	}

	/**
	 * The last path segment: "/a/b/c.jpg" gives "c.jpg".
	 */
	public static String getFileName(String path) {
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		int slash = path.lastIndexOf('/');
		return slash >= 0 ? path.substring(slash + 1) : path;
	}

	/**
	 * The extension without the dot: "/a/b/c.jpg" gives "jpg"; "" when there is none.
	 */
	public static String getExtension(String path) {
		String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		return dot >= 0 ? name.substring(dot + 1) : "";
	}

	/**
	 * Lower-case hex MD5 of the file's bytes; "" when it cannot be read.
	 */
	public static String getFileMd5(String path) {
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(path);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest()) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			Logger.logException(e);
			return "";
		} finally {
			close(in);
		}
	}

	/**
	 * The text of an asset (UTF-8); null when it cannot be read. keepLineBreaks keeps the line
	 * ends, otherwise the lines are joined.
	 */
	public static String readAsset(Context context, String name, boolean keepLineBreaks) {
		if (context == null || TextUtils.isEmpty(name)) {
			return null;
		}
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				if (keepLineBreaks) {
					sb.append('\n');
				}
			}
			return sb.toString();
		} catch (IOException e) {
			Logger.logException(e);
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}

	private static void close(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}
}
