package app.analytics.core.entry.usage.core;

import java.util.HashMap;
import java.util.Map;

/** Counts how often each feature (by entry id) was used in this run. */
public final class UsageTracker {
    public static final Map<String, Integer> counts = new HashMap<>();

    public static synchronized void track(String featureId) {
        Integer count = counts.get(featureId);
        counts.put(featureId, count == null ? 1 : count + 1);
    }

    public static synchronized int count(String featureId) {
        Integer count = counts.get(featureId);
        return count == null ? 0 : count;
    }
}
