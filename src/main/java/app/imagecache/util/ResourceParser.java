package app.imagecache.util;

import android.content.Context;

import com.google.common.base.Optional;

import java.util.Collections;
import java.util.Map;

import app.analytics.camera.page.cache.StrategyMemoryCache;
import app.analytics.core.page.error.CacheEntryParser;
import app.library.model.CacheEntry;

/** The page loader's entries: one parsed from a strategy text, or one held in memory. */
public final class ResourceParser {
    private ResourceParser() {
    }

    public static CacheEntry parse(Context context, String category, String json, long timestamp, String key) {
        Optional<Map<String, CacheEntry>> entries = CacheEntryParser.parseAll(json, category, null, null);
        CacheEntry entry = entries.isPresent() ? entries.get().get(key) : null;
        if (entry != null) {
            entry.setTimestamp(timestamp);
        }
        return entry;
    }

    public static CacheEntry load(String category, String key) {
        return StrategyMemoryCache.getInstance().getAll(Collections.singletonList(key)).get(key);
    }
}
