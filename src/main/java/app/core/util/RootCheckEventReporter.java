package app.core.util;

import android.util.Log;

/** The device checks' analytics events: an event name and one key with its value (logged here). */
public final class RootCheckEventReporter {
    private RootCheckEventReporter() {
    }

    public static void report(String name, String key, String value) {
        Log.i("EventReporter", name + " " + key + "=" + value);
    }

    public static void reportFlag(String name, String value) {
        Log.i("EventReporter", name + "=" + value);
    }
}
