package app.core.base.cutout.analytics;

import app.ads.camera.module.bridge.EventTracker;

/** The cutout pages' show events. */
public final class PageTracker {
    private PageTracker() {
    }

    public static void onPageShow(String page, String templateId, String category, String function, String from,
                                  String source, String materialId, String entry, long duration, long time) {
        EventTracker.trackEvent(page, templateId, category, function, from, source, materialId, entry, null, null,
                null, null, null, null, null, null);
    }
}
