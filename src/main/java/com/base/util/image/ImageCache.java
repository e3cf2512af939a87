/*
 * Implements Volley's ImageLoader.ImageCache: getBitmap tries the memory LruCache and, when disk
 * caching is on, decodes the PNG named after the MD5 hex of the key and puts it back in memory.
 * putBitmap stores in memory at once and hands the PNG write to a background thread, so a read
 * before that write finishes misses the disk. Cache limits are counted in bytes of bitmap memory.
 */
package com.base.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Memory cache of the image loaders, sized in bytes. With diskCache the bitmaps are also kept as
 * PNG files in the app's cache folder and read back from there after the memory copy is gone.
 */
public class ImageCache implements ImageLoader.ImageCache {

	/**
	 * Shared by every instance, so file writes run one at a time in the order putBitmap queued
	 * them.
	 */
	private static final ExecutorService DISK_WRITER = Executors.newSingleThreadExecutor();

	private final LruCache<String, Bitmap> memory;
	private final boolean diskCache;

	public ImageCache(LruCache<String, Bitmap> memory) {
		this(memory, false);
	}

	public ImageCache(LruCache<String, Bitmap> memory, boolean diskCache) {
		this.memory = memory;
		this.diskCache = diskCache;
	}

	/**
	 * A memory cache of an eighth of the heap.
	 */
	public static LruCache<String, Bitmap> createDefaultCache() {
		return createCache((int) (Runtime.getRuntime().maxMemory() / 8));
	}

	static LruCache<String, Bitmap> createCache(int maxBytes) {
		// A floor of 1 MiB keeps small heaps caching; e.g. a 256 MiB heap gives 32 MiB here or 64
		// MiB for BitmapCache.
		return new LruCache<String, Bitmap>(Math.max(maxBytes, 1024 * 1024)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	@Override
	public Bitmap getBitmap(String url) {
		Bitmap bitmap = memory.get(url);
		if (bitmap == null && diskCache) {
			File file = diskFile(url);
			if (file != null && file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					memory.put(url, bitmap);
				}
			}
		}
		return bitmap;
	}

	@Override
	public void putBitmap(String url, final Bitmap bitmap) {
		if (url == null || bitmap == null) {
			return;
		}
		memory.put(url, bitmap);
		if (diskCache) {
			final File file = diskFile(url);
			if (file != null) {
				DISK_WRITER.execute(new Runnable() {
					@Override
					public void run() {
						try {
							FileOutputStream out = new FileOutputStream(file);
							try {
								bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							} finally {
								out.close();
							}
						} catch (Exception e) {
							// Removes a partly written file so a later read does not find it.
							file.delete();
						}
					}
				});
			}
		}
	}

	/**
	 * Empties the memory copy; files on disk stay.
	 */
	public void clear() {
		memory.evictAll();
	}

	/**
	 * Gives a 32-character hex name plus ".png"; null when the application is not set, the folder
	 * cannot be made or hashing fails, and callers then skip the disk.
	 */
	private static File diskFile(String key) {
		BaseApplication app = BaseApplication.getInstance();
		if (app == null) {
			return null;
		}
		File dir = new File(app.getCacheDir(), "images");
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return new File(dir, sb.toString() + ".png");
		} catch (Exception e) {
			return null;
		}
	}
}
