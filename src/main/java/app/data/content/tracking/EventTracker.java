package app.data.content.tracking;

import app.report.analytics.Reporter;

/**
 * The wallpaper pages' events, in the form their Kotlin callers compiled to: the event name first,
 * then its optional fields, a mask of the fields left to their defaults, and a marker. The events
 * go to the analytics front under their name, with the first given field as the source.
 */
public final class EventTracker {

    public static void logEvent$default(String name, String f1, String f2, String f3, String f4, String f5,
            String f6, String f7, String f8, String f9, String f10, String f11, String f12, String f13,
            String f14, int mask, Object marker) {
        Reporter.reportEvent(name, firstOf(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14));
    }

    public static void logEventDetailed$default(String name, String f1, String f2, String f3, String f4,
            String f5, String f6, String f7, String f8, String f9, String f10, int mask, Object marker) {
        Reporter.reportEvent(name, firstOf(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10));
    }

    public static String firstOf(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
