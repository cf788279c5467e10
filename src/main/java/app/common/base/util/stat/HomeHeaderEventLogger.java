package app.common.base.util.stat;

import app.ads.camera.module.bridge.EventTrackerKt;

/** The home header's events, handed to the app's event log (each argument whose mask bit is set left out). */
public final class HomeHeaderEventLogger {
    public static void logPageSelected(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger,
            String action, int mask, Object marker) {
        EventTrackerKt.logEvent(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, mask, marker);
    }

    public static void logClick(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger,
            String action, String packageName, String toDestination, String toSourceSummary, String a, String b,
            String c, int mask, Object marker) {
        EventTrackerKt.logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type,
                animation, resultCode, trigger, action, packageName, toDestination, toSourceSummary, null,
                mask & 16383 | 16384, marker);
    }
}
