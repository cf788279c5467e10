package app.common.camera.ui.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The editor's analytics events, handed to the analytics front. */
public final class EditorEventLogger {
    private EditorEventLogger() {
    }

    public static void trackEvent(String name, String fromSource, String category) {
        EventTrackerKt.logEventMinimal(name, fromSource, category);
    }
}
