package app.cutout.camera.module.bridge;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The cutout module's event log: the app's event with its fields, as EventTrackerKt sends it. */
public final class EventTracker {
    private EventTracker() {
    }

    /** Each set bit of {@code mask} leaves the matching field (after the name) out. */
    public static void trackEvent(String name, String fromSource, String category, String type, String text,
                                  String url, String style, String animation, String id, String flag,
                                  String container, String packageName, Integer weight, String description,
                                  String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, weight, description, label, resultCode, source, mask, marker);
    }
}
