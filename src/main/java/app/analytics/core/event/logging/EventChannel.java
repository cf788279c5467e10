package app.analytics.core.event.logging;

import android.os.Bundle;

/** The channel that analytics events go out through. */
public final class EventChannel {
    private EventChannel() {
    }

    /** Sends one analytics event: its numeric id and its parameters. */
    public interface AnalyticsClient {
        void logEvent(int eventId, Bundle params);
    }
}
