package cache.app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.cache.util.AppFacade;

/**
 * The app's own view of its state: after nativeSetup it knows its top (resumed) activity and
 * whether any activity is started, i.e. the app is in the foreground.
 */
public final class AppForegroundTracker {
    private static volatile boolean setUp;
    private static volatile WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static volatile int startedCount;

    private AppForegroundTracker() {
    }

    public static synchronized void nativeSetup() {
        if (setUp) {
            return;
        }
        setUp = true;
        Application app = AppFacade.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount = Math.max(0, startedCount - 1);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The last resumed activity still alive, or null. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static boolean isForeground() {
        return startedCount > 0;
    }
}
