package app.splash2;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Counts the started activities: the app is in front while one is started. */
public final class ActivityWatcher {
    public static int startedCount;
    public static WeakReference<Activity> lastStarted;

    private ActivityWatcher() {
    }

    public static void trackStart(Activity activity) {
        startedCount++;
        lastStarted = new WeakReference<>(activity);
    }

    public static void trackStop(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }
}
