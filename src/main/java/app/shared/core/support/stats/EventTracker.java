package app.shared.core.support.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Reports of the template page, in the form its Kotlin callers compiled to (a mask of unset fields). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEventDetailed(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag, container, mask, marker);
    }

    public static void logPositionFull(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container, String packageName,
            String description, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, null, description, null, null, null);
    }
}
