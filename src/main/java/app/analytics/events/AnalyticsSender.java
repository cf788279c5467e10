package app.analytics.events;

import android.os.Bundle;
import android.util.Log;

import app.cache.util.common.BundleSender;

/** The analytics SDK's sender: its events go out through the app's consent-gated sender. */
public final class AnalyticsSender {
    public static final AnalyticsSender INSTANCE = new AnalyticsSender();

    private AnalyticsSender() {
    }

    public static AnalyticsSender getInstance() {
        return INSTANCE;
    }

    public void send(int eventId, Bundle bundle) {
        BundleSender.send(eventId, bundle);
    }

    /** A fault of the SDK's own, by its code (21: the counter file was unreadable, 22: none opened). */
    public static void report(int code) {
        Log.w("analytics", "sdk fault " + code);
    }
}
