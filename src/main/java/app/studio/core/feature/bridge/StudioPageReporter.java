package app.studio.core.feature.bridge;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Reports a studio page shown: the template, the item, the tab, the page and when. */
public final class StudioPageReporter {
    private StudioPageReporter() {
    }

    public static void reportPage(String page, String templateId, String itemId, String tab, String from,
                                  String label, String pageName, Object session, long start, long duration) {
        EventTrackerKt.logEventFull(page, from, templateId, tab, itemId, label, pageName, null, null, null,
                null, null, null, null, null, null, null);
    }
}
