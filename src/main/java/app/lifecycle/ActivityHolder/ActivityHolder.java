package app.lifecycle.ActivityHolder;

import android.app.Activity;

/** Holds the app's activities; its monitor tells listeners when one starts or stops. */
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static final class ActivityMonitor {
        private ActivityMonitor() {
        }

        public interface Listener {
            void onActivityStarted(Activity activity);

            void onActivityStopped(Activity activity);
        }
    }
}
