package com.base.util.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.base.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes local pictures at a reduced size, finds the file behind a picture Uri and saves
 * bitmaps as JPEG.
 */
public class ThumbnailDecoder {

	/**
	 * The picture at path, sampled down so that it is not much larger than width x height; null
	 * when it cannot be read.
	 */
	public static Bitmap decode(String path, int width, int height) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			Logger.logWarn(Logger.TAG, "out of memory decoding " + path);
			return null;
		}
	}

	static int sampleSize(int outWidth, int outHeight, int width, int height) {
		int sample = 1;
		if (width <= 0 || height <= 0 || outWidth <= 0 || outHeight <= 0) {
			return sample;
		}
		while (outWidth / (sample * 2) >= width && outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		return sample;
	}

	/**
	 * The file path behind uri: the path of a file Uri, the data column of a media Uri, or a copy
	 * in the cache folder when the provider gives only a stream. Null when none can be had.
	 */
	public static String getPath(Uri uri, Context context) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
			return uri.getPath();
		}
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null,
						null);
				if (cursor != null && cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
						return cursor.getString(index);
					}
				}
			} catch (Exception e) {
				Logger.logException(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return copyToCache(uri, context);
		}
		return null;
	}

	private static String copyToCache(Uri uri, Context context) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			Logger.logException(e);
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				// ignored
			}
		}
	}

	/**
	 * Writes bitmap to path as JPEG (quality 90), creating the folder; false when it fails.
	 */
	public static boolean save(Bitmap bitmap, String path) {
		if (bitmap == null || TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			Logger.logException(e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}
}
