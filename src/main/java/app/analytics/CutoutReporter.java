package app.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Reports a cutout item applied without its reward (the user is exempt from locks). */
public final class CutoutReporter {
    private CutoutReporter() {
    }

    public static void reportCutout(String id) {
        EventTrackerKt.logEventFull("cutout_apply", null, id, "free", null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
