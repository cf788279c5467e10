package app.cache5;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cloud modules' items held in memory by key, as the last reply gave them. */
public final class PropertyCache {
    public static final PropertyCache INSTANCE = new PropertyCache();

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private PropertyCache() {
    }

    public static void putItems(List<CacheRecord> records) {
        for (CacheRecord record : records) {
            if (record.key != null && record.value != null) {
                VALUES.put(record.key, record.value);
            }
        }
    }

    public static String get(String key) {
        return key == null ? null : VALUES.get(key);
    }

    /** Forgets the given keys. */
    public static void remove(Collection<String> keys) {
        if (keys != null) {
            for (String key : keys) {
                VALUES.remove(key);
            }
        }
    }

    public static void clear() {
        VALUES.clear();
    }
}
