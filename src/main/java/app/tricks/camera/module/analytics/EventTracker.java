package app.tricks.camera.module.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Events of the tricks pages; the mask marks the arguments left at their defaults (null). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(String name, String fromSource, String category, String type, String text,
                                String url, String style, String animation, String id, String flag,
                                String container, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, null, null, null, null, null, null);
    }
}
