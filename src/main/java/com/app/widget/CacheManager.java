package com.app.widget;

import com.app.BCApplication;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * One disk cache for the video cards, shared by every player. A folder may be held by only one
 * SimpleCache, so it is created once and kept.
 */
public class CacheManager {

    private static final long MAX_CACHE_SIZE = 200L * 1024 * 1024;

    private static Cache cache;

    public static synchronized Cache getCache() {
        if (cache == null) {
            BCApplication app = BCApplication.getInstance();
            File dir = new File(app.getCacheDir(), "video_cache");
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE), new ExoDatabaseProvider(app));
        }
        return cache;
    }
}
