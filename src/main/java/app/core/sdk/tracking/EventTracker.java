package app.core.sdk.tracking;

import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.report.AdEventReporter;

/** Reports the displays and clicks of full-screen ads. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackDisplay(AdInfo parameter) {
        AdEventReporter.reportShow(parameter);
    }

    public static void trackClick(AdInfo parameter) {
        AdEventReporter.reportClick(parameter);
    }
}
