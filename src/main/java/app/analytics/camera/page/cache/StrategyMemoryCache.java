package app.analytics.camera.page.cache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.library.model.CacheEntry;

/** The strategy entries kept in memory, by key. */
public final class StrategyMemoryCache {
    private static final StrategyMemoryCache INSTANCE = new StrategyMemoryCache();

    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public static StrategyMemoryCache getInstance() {
        return INSTANCE;
    }

    public void putAll(Map<String, CacheEntry> values) {
        if (values == null) return;
        for (Map.Entry<String, CacheEntry> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                entries.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The held, still valid entries of the keys. */
    public Map<String, CacheEntry> getAll(List<String> keys) {
        Map<String, CacheEntry> result = new HashMap<>();
        for (String key : keys) {
            CacheEntry entry = entries.get(key);
            if (entry != null && entry.isValid()) {
                result.put(key, entry);
            }
        }
        return result;
    }
}
