package app.report.core.data.remote.client;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Reports a studio material used. */
public final class DataLoadTool {
    private DataLoadTool() {
    }

    public static void log(String item) {
        EventTrackerKt.logEventFull("material_use", null, item, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
