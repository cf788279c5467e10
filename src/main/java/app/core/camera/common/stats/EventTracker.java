package app.core.camera.common.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The guide page's purchase and action events, in the analytics front's default-arguments forms. */
public final class EventTracker {
    private EventTracker() {
    }

    /** A purchase event: {@link EventTrackerKt#logEventFullDefaults}. */
    public static void trackPurchase(String name, String fromSource, String category, String type, String text, String url,
            String style, String animation, String id, String flag, String container, String packageName, Integer weight,
            String description, String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, weight, description, label, resultCode, source, mask, marker);
    }

    /** An action event: {@link EventTrackerKt#logPositionDetailDefaults}. */
    public static void trackAction(String name, String fromSource, String category, String fromPosition, String toPosition,
            String url, String type, String animation, String resultCode, String trigger, String action, String packageName,
            String toDestination, String toSourceSummary, Long weight, int mask, Object marker) {
        EventTrackerKt.logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, packageName, toDestination, toSourceSummary, weight, mask, marker);
    }
}
