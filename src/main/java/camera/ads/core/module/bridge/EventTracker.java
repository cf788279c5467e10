package camera.ads.core.module.bridge;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Page and dialog events with up to sixteen values, handed to the app's event log. */
public final class EventTracker {
    private EventTracker() {
    }

    /** Bit n of mask (1 to 16) leaves the n-th value after name out, as the callers' defaults. */
    public static void logDetail(String name, String fromSource, String category, String type, String text,
                                 String url, String style, String animation, String id, String flag,
                                 String container, String packageName, Integer weight, String description,
                                 String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id,
                flag, container, packageName, weight, description, label, resultCode, source, mask, marker);
    }
}
