package app.base.core.util.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The guide's analytics event: the same fields and default mask as {@link EventTrackerKt#logPositionDetailDefaults}. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String name, String fromSource, String category, String fromPosition, String toPosition,
                             String url, String type, String animation, String resultCode, String trigger, String action,
                             String packageName, String toDestination, String toSourceSummary, Long weight, int mask,
                             Object marker) {
        EventTrackerKt.logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type,
                animation, resultCode, trigger, action, packageName, toDestination, toSourceSummary, weight, mask, marker);
    }
}
