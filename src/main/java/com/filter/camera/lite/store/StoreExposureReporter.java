package com.filter.camera.lite.store;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Logs what the user was shown of the material store (which materials, where, why). */
public final class StoreExposureReporter {
    private static final StoreExposureReporter INSTANCE = new StoreExposureReporter();

    private StoreExposureReporter() {
    }

    public static StoreExposureReporter getInstance() {
        return INSTANCE;
    }

    /** One event: the materials' ids, the page they were on, their position and what showed them. */
    public void report(String name, String fromSource, String ids, int position, String trigger) {
        EventTrackerKt.logEvent(name, fromSource, ids, String.valueOf(position), null, null, null, null, null, trigger);
    }
}
