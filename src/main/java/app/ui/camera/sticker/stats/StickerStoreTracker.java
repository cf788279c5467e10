package app.ui.camera.sticker.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The sticker store's events. */
public final class StickerStoreTracker {
    private StickerStoreTracker() {
    }

    public static void track(String event, String page, String type, String name, String id) {
        EventTrackerKt.logEventFull(event, page, type, name, id, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
