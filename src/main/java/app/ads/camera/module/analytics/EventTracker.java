package app.ads.camera.module.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The home cards' event calls, in the form a Kotlin caller compiled to: each set mask bit leaves its field out. */
public final class EventTracker {
    private EventTracker() {
    }

    /** A card's click: the event log's full field list, as EventTrackerKt.logEventFullDefaults. */
    public static void track$default(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container, String packageName,
            Integer weight, String description, String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, weight, description, label, resultCode, source, mask, marker);
    }

    /** A card's show: the event log's first ten optional fields, the later ones unset. */
    public static void trackView$default(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container, int mask, Object marker) {
        EventTrackerKt.logEvent$default(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, null, mask | 2048, marker);
    }

    /** An event with its first eight fields. */
    public static void logEvent(String name, String fromSource, String category, String type, String text,
            String url, String style, String id) {
        app.ads.camera.module.bridge.EventTracker.logEventDetailed(name, fromSource, category, type, text, url,
                style, id, null);
    }

    /** A page shown, with its first six fields. */
    public static void logPageEvent(String name, String fromSource, String category, String type, String text,
            String url) {
        app.ads.camera.module.bridge.EventTracker.logPageEvent(name, fromSource, category, type, text, url, null,
                null, null);
    }
}
