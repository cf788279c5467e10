package app.cache.util.common;

import android.util.LruCache;

/** A bounded cache of numbers by name, the least recently used dropped first. */
public final class StringIntCache extends LruCache<String, Integer> {
    public StringIntCache(int maxSize) {
        super(maxSize);
    }
}
