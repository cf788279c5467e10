package app.cache.core.data;

import app.cache7.CacheSync;

/** Settings of the page cache from the cloud configuration. */
public final class PageCacheSettings {
    private PageCacheSettings() {
    }

    /** Days that older page versions are kept; 0 keeps them all. */
    public static int getCacheDays() {
        return Math.max(0, CacheSync.getInt("page_cache_days", 0));
    }
}
