package app.tracking;

/** The cutout edit page's reward tracking: what runs once a reward (or its dialog) lets an item apply. */
public class EventTracker {
    /** Runs when the item waiting on the reward may be applied. */
    public interface BucketNode {
        void onApply();
    }
}
