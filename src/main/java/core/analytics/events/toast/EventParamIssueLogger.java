package core.analytics.events.toast;

import android.util.Log;

/** Logs an event parameter that was dropped or cut: the event, the key, what was wrong and what was done. */
public final class EventParamIssueLogger {
    public static final String TAG = "EventParams";

    public static void report(String type, String key, String problem, String action, String detail) {
        Log.w(TAG, type + " " + key + " " + problem + " " + action + " " + detail);
    }
}
