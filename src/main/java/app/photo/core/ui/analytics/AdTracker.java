package app.photo.core.ui.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Ad position events of the photo pages: name, source, category, positions, url and type. */
public final class AdTracker {
    private AdTracker() {
    }

    public static void logPositionBasic(String name, String fromSource, String category, String fromPosition,
                                        String toPosition, String url, String type) {
        EventTrackerKt.logPositionShort(name, fromSource, category, fromPosition, toPosition, url, type, null, null);
    }
}
