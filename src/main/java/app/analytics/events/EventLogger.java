package app.analytics.events;

import android.util.Log;

/** Logs an event that the event rules turned away: its code, and what was wrong. */
public final class EventLogger {
    public static final String TAG = "EventRules";

    public static void log(String code, String problem, String key, String action, String detail) {
        Log.w(TAG, code + " " + problem + " " + key + " " + action + " " + detail);
    }
}
