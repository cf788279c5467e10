package app.cutout.edit.ui.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The cutout edit page's sticker panel events. */
public final class StickerPanelTracker {
    private StickerPanelTracker() {
    }

    public static void logEvent(String event, String page, String type, String name, String id) {
        EventTrackerKt.logEventFull(event, page, type, name, id, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
