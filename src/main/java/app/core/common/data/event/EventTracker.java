package app.core.common.data.event;

import app.common.base.util.stat.HomeHeaderEventLogger;

/** The template home's analytics events, handed to the analytics front (each set bit of mask leaves that argument out). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(String name, String fromSource, String category, String fromPosition, String toPosition,
            String url, String type, String animation, String resultCode, String trigger, String action, int mask,
            Object marker) {
        HomeHeaderEventLogger.logPageSelected(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, mask, marker);
    }
}
