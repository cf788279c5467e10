package app.ads.camera.module.stat;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Events of the cutout edit page, in the positional form of {@link EventTrackerKt#logEventFull}. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(String name, String fromSource, String category, String type, String text,
                                String url, String style) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, null, null, null,
                null, null, null, null, null, null, null);
    }
}
