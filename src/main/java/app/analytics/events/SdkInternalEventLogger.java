package app.analytics.events;

import android.os.Bundle;
import android.util.Log;

/** Logs an event that the event rules turned away: its code, and what was wrong. */
public final class SdkInternalEventLogger {
    public static final String TAG = "EventRules";

    public static void log(String code, String problem, String key, String action, String detail) {
        Log.w(TAG, code + " " + problem + " " + key + " " + action + " " + detail);
    }

    private static final SdkInternalEventLogger INSTANCE = new SdkInternalEventLogger();

    public static SdkInternalEventLogger getInstance() {
        return INSTANCE;
    }

    /** Sends an event of the SDK's own through its sender. */
    public void trackEvent(int eventId, Bundle bundle) {
        AnalyticsSender.getInstance().send(eventId, bundle);
    }

    /** A fault of the SDK's own, by its code. */
    public static void logCode(int code) {
        AnalyticsSender.report(code);
    }

    /** A fault of the SDK's own with its details, sent as an event. */
    public static void logEvent(int eventId, Bundle bundle) {
        AnalyticsSender.getInstance().send(eventId, bundle);
    }
}
