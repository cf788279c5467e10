package app.analytics.sdk.impl.log.core;

import android.util.Log;

/** Log of the resource downloads: a download that is (re)started is logged under its key. */
public class LogTracker {
    private static final String TAG = "LogTracker";

    public static void logStart(String key) {
        Log.d(TAG, "start " + key);
    }
}
