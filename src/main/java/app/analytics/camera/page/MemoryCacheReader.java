package app.analytics.camera.page;

import java.util.Map;

import app.analytics.camera.page.cache.StrategyMemoryCache;
import app.library.model.CacheEntry;

/** Reads a request's entries from the memory cache: those of its keys held and still valid. */
public class MemoryCacheReader {
    public Map<String, CacheEntry> fetch(CachePageRequest task) {
        return StrategyMemoryCache.getInstance().getAll(task.getKeys());
    }
}
