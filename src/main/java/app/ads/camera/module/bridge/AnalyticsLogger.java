package app.ads.camera.module.bridge;

/**
 * Logs a change of a user setting: which setting, its old value and its new value.
 */
public final class AnalyticsLogger {
    public static final String EVENT_NAME = "settings_change";

    private AnalyticsLogger() {
    }

    public static void logStringChange(String setting, String from, String to) {
        EventTrackerKt.logNamedEventMinimal(EVENT_NAME, setting, from, to);
    }

    public static void logIntChange(String setting, int from, int to) {
        logStringChange(setting, String.valueOf(from), String.valueOf(to));
    }

    public static void logBooleanChange(String setting, boolean from, boolean to) {
        logStringChange(setting, String.valueOf(from), String.valueOf(to));
    }
}
