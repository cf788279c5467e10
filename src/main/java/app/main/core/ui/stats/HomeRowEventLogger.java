package app.main.core.ui.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Event logging of the home page's rows: the full event with its defaults mask, handed to the
 * app's event tracker.
 */
public final class HomeRowEventLogger {
    private HomeRowEventLogger() {
    }

    public static void logEventDetailed(String name, String fromSource, String category, String type, String text, String url,
            String style, String animation, String id, String flag, String container, String packageName, Integer weight,
            String description, String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, weight, description, label, resultCode, source, mask, marker);
    }
}
