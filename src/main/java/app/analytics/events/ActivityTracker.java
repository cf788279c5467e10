package app.analytics.events;

/** The analytics SDK's periodic flush: the counters kept in memory are saved to their file. */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void flush() {
        if (PersistentCounter.handler != null) {
            PersistentCounter.handler.sendEmptyMessage(2);
        }
    }
}
