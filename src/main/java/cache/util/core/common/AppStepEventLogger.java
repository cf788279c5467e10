package cache.util.core.common;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Reports a step of the app's life (such as the end of the start-up) as an analytics event.
 */
public final class AppStepEventLogger {
    private AppStepEventLogger() {
    }

    public static void onAction(String action) {
        EventTrackerKt.logNameOnly(action == null ? "" : action);
    }
}
