package app.base.core.module.stat;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The save event of the fun-effect pages. */
public final class EventTracker {
    private EventTracker() {
    }

    /** Save tapped on {@code page}: the effect {@code function}, its result {@code position} and the server's {@code sessionId}. */
    public static void logSaveClick(String page, String fromSource, String action, String type, String text,
                                    String url, String style, String animation, String position, String sessionId,
                                    String function) {
        EventTrackerKt.logEventFull(page, fromSource, action, type, text, url, style, animation, function, null,
                null, null, null, sessionId, position, null, null);
    }
}
