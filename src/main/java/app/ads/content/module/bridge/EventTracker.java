package app.ads.content.module.bridge;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Logs an event with its name, source and type. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logNameAndType(String name, String fromSource, String type) {
        EventTrackerKt.logEventFull(name, fromSource, null, type, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
