package app.common.core.model.usage.core;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Records the use of an item had by a reward. */
public final class RewardTracker {
    private RewardTracker() {
    }

    public static void trackEvent(String item) {
        EventTrackerKt.logEventFull("reward_use", null, item, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
