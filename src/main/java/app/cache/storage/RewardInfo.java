package app.cache.storage;

import android.os.SystemClock;

import app.album.common.GuideTracker;

/**
 * The newcomer guide's reward: whether the reward (the guide's unlocked template) has been
 * granted, and a guard that lets one reward action through per tap burst.
 */
public final class RewardInfo {
    /** Taps closer together than this count as one. */
    private static final long CLICK_INTERVAL_MS = 500L;

    private static long lastClickTime;

    private RewardInfo() {
    }

    /** True once the guide's template has been unlocked by the reward. */
    public static boolean isRewardGranted() {
        return GuideTracker.isUnlocked();
    }

    /** True when no reward action ran in the last half second; a true answer starts the interval. */
    public static synchronized boolean isRewardReady() {
        long now = SystemClock.elapsedRealtime();
        long since = now - lastClickTime;
        if (lastClickTime != 0L && since >= 0L && since < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** What a reward unlocks on the cutout edit page. */
    public enum Target {
        CUTOUT, BACKGROUND
    }

    /** The tap guard under the name the cutout edit page calls it by. */
    public static boolean canClick() {
        return isRewardReady();
    }
}
