package app.camera.module.core.analytics;

import android.util.Log;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Reports a failure as an analytics event: its name, where it happened and a detail value.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void trackError(String name, String fromSource, String detail) {
        Log.w(TAG, name + " from=" + fromSource + " detail=" + detail);
        EventTrackerKt.logEventMinimal(name, fromSource, detail);
    }
}
