package app.core.base.ui.stats;

import app.ads.camera.module.bridge.Analytics;

/** The result pages' events: a page shown, a button pressed, a button pressed with an extra. */
public final class ResultPageTracker {
    private ResultPageTracker() {
    }

    public static void trackPage(String page, String fromSource) {
        Analytics.logEvent(page, fromSource, "page_show");
    }

    public static void track(String button, String page) {
        Analytics.logEvent(button, page, "click");
    }

    public static void trackWithExtra(String page, String button, String extra) {
        Analytics.logEvent(button, page, "click", null, extra);
    }
}
