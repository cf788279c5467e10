package app.cutout.core.ui.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Events of the cutout editor: an event with its source and the option chosen (its category). */
public class EventTracker {
    public static void track(String event, String source, String option) {
        EventTrackerKt.logEventMinimal(event, source, option);
    }
}
