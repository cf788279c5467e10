package app.sdk.core.feature.content.loader.data;

import android.content.Context;

import com.sdk.core.app.cache.page.support.PageResponseCache;

/** The saved pages (the page sources' disk cache) and when each was saved. */
public final class PageCacheStore {
    public static final PageCacheStore INSTANCE = new PageCacheStore();

    private PageCacheStore() {
    }

    public void save(Context context, String key, String json) {
        PageResponseCache.INSTANCE.saveCache(context, key, json);
    }

    /** When the page under {@code key} was saved (ms), or -1 when there is none. */
    public long getTimestamp(Context context, String key) {
        return PageResponseCache.INSTANCE.getCacheTime(context, key);
    }
}
