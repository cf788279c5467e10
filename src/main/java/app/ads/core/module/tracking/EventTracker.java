package app.ads.core.module.tracking;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The fun effects' events in the form a Kotlin caller compiled to (the mask clears the fields it marks). */
public final class EventTracker {
    private EventTracker() {
    }

    /** The event with its first ten fields. */
    public static void logEvent$default(String name, String fromSource, String category, String type, String text,
                                        String url, String style, String animation, String id, String flag,
                                        String container, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, mask, marker);
    }

    /** The event with all sixteen of its fields. */
    public static void logEventFull$default(String name, String fromSource, String category, String type, String text,
                                            String url, String style, String animation, String id, String flag,
                                            String container, String packageName, Integer weight, String description,
                                            String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, weight, description, label, resultCode, source, mask, marker);
    }
}
