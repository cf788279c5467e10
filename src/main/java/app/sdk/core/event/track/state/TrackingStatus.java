package app.sdk.core.event.track.state;

import app.config4.FlagConfig;

/** Whether locked content can be unlocked by watching a reward ad: ads on and not blocked by store policy. */
public final class TrackingStatus {
    public static final TrackingStatus INSTANCE = new TrackingStatus();

    private TrackingStatus() {
    }

    /** Reward ads run. */
    public boolean isTracking() {
        return FlagConfig.isEnabled();
    }

    /** Reward offers may be shown. */
    public boolean isReady() {
        return !FlagConfig.isBlockedByPolicy();
    }
}
