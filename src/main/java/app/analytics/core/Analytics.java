package app.analytics.core;

import android.os.Bundle;

import app.analytics.core.event.logging.EventChannel;
import app.cache.util.AppFacade;

/** The app's analytics client: events go to the app's event log ({@link AppFacade#logEvent}). */
public final class Analytics {
    private static final EventChannel.AnalyticsClient CLIENT = new EventChannel.AnalyticsClient() {
        @Override
        public void logEvent(int eventId, Bundle params) {
            AppFacade.logEvent("analytics", eventId, params);
        }
    };

    private Analytics() {
    }

    public static EventChannel.AnalyticsClient getClient() {
        return CLIENT;
    }
}
