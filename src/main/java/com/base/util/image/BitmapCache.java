package com.base.util.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache for full-size pictures (the bitmap loader), kept in memory only.
 */
public class BitmapCache extends ImageCache {

	public BitmapCache(LruCache<String, Bitmap> memory) {
		super(memory, false);
	}

	/**
	 * A memory cache of a quarter of the heap.
	 */
	public static LruCache<String, Bitmap> createDefaultCache() {
		return createCache((int) (Runtime.getRuntime().maxMemory() / 4));
	}
}
