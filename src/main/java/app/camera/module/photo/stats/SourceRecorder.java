package app.camera.module.photo.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Remembers which trick the current photo run was started from, for the result pages' events.
 */
public final class SourceRecorder {
    public static volatile String lastSource = "";

    private SourceRecorder() {
    }

    public static void record(String source) {
        lastSource = source == null ? "" : source;
        EventTrackerKt.logEventWithSource("fun_start", lastSource);
    }

    public static String getLastSource() {
        return lastSource;
    }
}
