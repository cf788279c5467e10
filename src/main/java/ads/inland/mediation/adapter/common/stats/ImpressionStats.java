package ads.inland.mediation.adapter.common.stats;

import ads.inland.mediation.adapter.util.counter.ImpressionCounter;

/** Counts the ads' impressions of the day (kept by {@link ImpressionCounter}). */
public final class ImpressionStats {
    private ImpressionStats() {
    }

    public static void record() {
        ImpressionCounter.increase();
    }
}
