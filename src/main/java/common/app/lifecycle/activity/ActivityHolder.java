package common.app.lifecycle.activity;

import android.app.Activity;

import app.cache.storage.ActivityTracker;

/** The app's resumed activity, or null when none is resumed. */
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static Activity get() {
        return ActivityTracker.getResumedActivity();
    }
}
