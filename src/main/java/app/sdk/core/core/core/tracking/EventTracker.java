package app.sdk.core.core.core.tracking;

import java.util.HashSet;
import java.util.Set;

/** The studio's reward tracking: which items may still be had by a reward, and what runs once it is had. */
public class EventTracker {
    public static final EventTracker instance = new EventTracker();

    /** Runs once the reward is had. */
    public interface BucketNode {
        void onComplete();
    }

    public final Set<String> rewarded = new HashSet<>();

    /** The item can be had by a reward: the user sees locks and has not had it yet. */
    public boolean canShowFor(String id) {
        return id != null && app.ads.camera.api.DeviceChecker.isSupported() && !rewarded.contains(id);
    }
}
