package app.tracking;

/** The cutout edit page's reward tracking: what runs once a reward (or its dialog) lets an item apply. */
public class EventTracker {
    /** Runs when the item waiting on the reward may be applied. */
    public interface BucketNode {
        void onApply();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** An item whose reward can be had here (the user is not exempt from locks and the item has an id). */
        public boolean isSupported(String id) {
            return id != null && !id.isEmpty() && app.ads.camera.api.DeviceChecker.isSupported();
        }
    }
}
