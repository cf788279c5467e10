package app.splash2;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards activity start and stop callbacks from the activity monitor to ActivityWatcher.
 */
public final class ActivityTracker implements app.lifecycle.ActivityHolder.ActivityHolder.ActivityMonitor.Listener {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    // Callback when an activity is started
    @Override
    public void onActivityStarted(Activity activity) {
        // Rejects a null activity before it reaches the watcher.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Track the start of the activity
        ActivityWatcher.trackStart(activity);
    }

    // Callback when an activity is stopped
    @Override
    public void onActivityStopped(Activity activity) {
        // Same null check as on start, so start and stop calls stay paired.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Track the stop of the activity
        ActivityWatcher.trackStop(activity);
    }
}
