package ads.inland.mediation.base.util.impression;

import ads.inland.mediation.adapter.util.counter.ImpressionCounter;

/** Called when a splash ad made its impression: counts it with today's impressions. */
public final class ImpressionTracker {
    private ImpressionTracker() {
    }

    public static void release() {
        ImpressionCounter.increase();
    }
}
