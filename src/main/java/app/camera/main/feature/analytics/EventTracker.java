package app.camera.main.feature.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Page events of the camera pages, sent through the app's event log.
 */
public final class EventTracker {
    private EventTracker() {
    }

    /** The page was shown. */
    public static void logPageShow(String page) {
        EventTrackerKt.logNameOnly(page);
    }

    /** An action on a page, with the source the page was opened from. */
    public static void logEventDetailed(String page, String fromSource, String action) {
        EventTrackerKt.logEventMinimal(page, fromSource, action);
    }
}
