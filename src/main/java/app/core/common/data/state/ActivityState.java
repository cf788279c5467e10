package app.core.common.data.state;

import android.app.Activity;
import android.content.Context;

import app.cache.storage.ActivityTracker;

/** Which of the app's pages are alive. */
public final class ActivityState {
    private ActivityState() {
    }

    /** Whether a page of class {@code activity} is created and not yet destroyed. */
    public static boolean isActivityRunning(Class<? extends Activity> activity, Context context) {
        return activity != null && ActivityTracker.activityNames.contains(activity.getName());
    }
}
