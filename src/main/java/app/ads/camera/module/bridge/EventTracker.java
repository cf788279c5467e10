package app.ads.camera.module.bridge;

/**
 * Page and click events in the positional form of {@link EventTrackerKt#logEventFull}; the mask
 * marks the arguments left at their defaults (null).
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(String name, String fromSource, String category, String type, String text,
                                String url, String style, String animation, String id, String flag,
                                String container, String packageName, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, null, null, null, null, null);
    }

    public static void logClickEvent(String name, String fromSource, String category, String type, String text,
                                     String url, String style, String animation, String id, String flag,
                                     String container, String packageName, String description, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, null, description, null, null, null);
    }

    /** A page or dialog was shown. */
    public static void trackScreen(String name) {
        EventTrackerKt.logEventWithSource(name, null);
    }

    public static void trackEvent(String name, String fromSource, String category, String type, String text) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    public static void trackEvent(String name, String fromSource, String category, String type, String text,
                                  String url, String style, String animation, String id, String flag,
                                  String container, String packageName, String description, String label,
                                  String resultCode, String source) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, null, description, label, resultCode, source);
    }

    /** A feed card was shown or clicked. */
    public static void trackCard(String name, String fromSource, String category, String type, String text,
                                 String url, String style, String animation, String id, String flag,
                                 String container) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, null, null, null, null, null, null);
    }
}
