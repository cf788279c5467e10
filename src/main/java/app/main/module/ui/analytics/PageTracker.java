package app.main.module.ui.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Logs that a page was shown, with where it was opened from. */
public final class PageTracker {
    private PageTracker() {
    }

    public static void logEvent(String pageName, String fromSource, String pageId, String type, String extra) {
        EventTrackerKt.logEventWithText(pageName, fromSource, pageId, type, extra);
    }
}
