package app.core.common.feature.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Events of the app's own notices. */
public final class NotificationStats {
    private NotificationStats() {
    }

    /** {@code action} ("show", "click") happened to the notice titled {@code title} of kind {@code from}. */
    public static void logNotice(String name, String action, String title, String from) {
        EventTrackerKt.logEventWithText(name, from, action, null, title);
    }
}
