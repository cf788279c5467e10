package sdk.internal.data.net.api;

import sdk.ads.camera.module.feature.screen.tracking.Tracker;

/**
 * The tracker is a shared static that starts null and returns to null after reset.
 */
public class TrackerHolder {
    public static Tracker tracker;

    public static void reset() {
        tracker = null;
    }

    public static Tracker getTracker() {
        return tracker;
    }
}
