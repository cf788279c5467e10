package com.sdk.core.app.cache.page.support;

import android.content.Context;
import android.content.SharedPreferences;

import cache.DiskCache;

/** The page answers kept on disk, and when each was saved. */
public final class PageResponseCache {
    public static final PageResponseCache INSTANCE = new PageResponseCache();

    private PageResponseCache() {
    }

    private static SharedPreferences times(Context context) {
        return context.getSharedPreferences("page_cache_times", Context.MODE_PRIVATE);
    }

    /** When the answer under {@code key} was saved (ms), or -1 when there is none. */
    public long getCacheTime(Context context, String key) {
        if (context == null || key == null) {
            return -1;
        }
        return times(context).getLong(key, -1);
    }

    public void saveCache(Context context, String key, String json) {
        if (context == null || key == null) {
            return;
        }
        DiskCache.getInstance(context).put(key, json);
        times(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
