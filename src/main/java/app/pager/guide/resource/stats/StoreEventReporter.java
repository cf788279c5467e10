package app.pager.guide.resource.stats;

import app.ads.camera.module.bridge.EventTracker;

/** The store pages' events: name, page, category, type, the material's source and kind. */
public final class StoreEventReporter {
    private StoreEventReporter() {
    }

    public static void reportEvent(String name, String fromSource, String category, String type,
            String text, String source) {
        EventTracker.trackEvent(name, fromSource, category, type, text, null, null, null, null, null,
                null, null, null, null, null, source);
    }
}
