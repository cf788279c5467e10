package app.feature.cutout.ui.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Reports of the cutout sticker panel: an action on a page, with the item's type, category and id. */
public final class CutoutStickerPanelTracker {
    private CutoutStickerPanelTracker() {
    }

    public static void track(String action, String page, String type, String category, String id) {
        EventTrackerKt.logEventFull("cutout_sticker", page, action, type, category, id, null, null, null,
                null, null, null, null, null, null, null, null);
    }
}
