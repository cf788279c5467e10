package ad.flow.sdk.core.report;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Sends an ad flow event through the app's position event. */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void report(String name, String fromSource, String category, String fromPosition, String toPosition,
                              String url, String type, String animation, String resultCode) {
        EventTrackerKt.logPositionShort(name, fromSource, category, fromPosition, toPosition, url, type, animation, resultCode);
    }
}
