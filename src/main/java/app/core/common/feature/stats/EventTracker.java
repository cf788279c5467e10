package app.core.common.feature.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Events of the screenshot notice. */
public final class EventTracker {
    private EventTracker() {
    }

    /** A screenshot was taken while the photo picker was open. */
    public static void logScreenshot(String from) {
        EventTrackerKt.logEventWithSource("screenshot_taken", from);
    }

    public static void logNameOnly(String name) {
        EventTrackerKt.logPositionNameOnly(name);
    }
}
