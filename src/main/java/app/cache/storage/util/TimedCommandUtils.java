package app.cache.storage.util;

/** The timed commands' helpers: the time an event is stamped with, and the source they report. */
public class TimedCommandUtils {
    public static volatile String source;

    /** Milliseconds from a timestamp string; -1 (no timestamp) when it is empty or not a number. */
    public static long parseMillis(String timestamp) {
        if (timestamp == null || timestamp.isEmpty()) {
            return -1;
        }
        try {
            return Long.parseLong(timestamp.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void store(String value) {
        source = value;
    }
}
