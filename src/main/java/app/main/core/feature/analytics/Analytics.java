package app.main.core.feature.analytics;

import app.ads.camera.module.bridge.EventTracker;

/** The store pages' events: name, page, category, the tab's url and the material's id. */
public final class Analytics {
    private Analytics() {
    }

    public static void track(String name, String fromSource, String category, String type, String text) {
        EventTracker.trackEvent(name, fromSource, category, type, text);
    }
}
