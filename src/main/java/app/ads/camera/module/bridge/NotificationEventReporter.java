package app.ads.camera.module.bridge;

/**
 * Reports notification and other system-surface events: the event name, what happened and where
 * it came from.
 */
public final class NotificationEventReporter {
    private NotificationEventReporter() {
    }

    public static void report(String name, String fromSource) {
        EventTrackerKt.logNameAndSource(name, fromSource);
    }

    public static void reportAction(String name, String action, String fromSource, String type) {
        EventTrackerKt.logNamedEventMinimal(name, fromSource, type, action);
    }
}
