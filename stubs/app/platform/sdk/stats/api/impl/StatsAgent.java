package app.platform.sdk.stats.api.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform statistics SDK's agent (closed code): it keeps the keys reported to it
 * and sends nothing.
 */
public final class StatsAgent {
    public static final List<String> reported = new ArrayList<>();

    private StatsAgent() {
    }

    public static synchronized void report(String key) {
        reported.add(key);
    }
}
