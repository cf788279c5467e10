package lib.ui.launch;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.cache.util.AppFacade;

/**
 * Counts the app's launches. From the second launch on, the user no longer counts as new
 * ("new_user"/"first_in" becomes false), which the splash reads when routing.
 */
public final class LaunchHelper {
    private static final String PREFS = "new_user";

    private LaunchHelper() {
    }

    /** Called when the splash starts its flow: records this launch. */
    public static void prepare() {
        Context context = AppFacade.getContext();
        int count = CommonSharedPrefs.getInt(PREFS, context, "launch_count", 0) + 1;
        CommonSharedPrefs.putInt(PREFS, context, "launch_count", count);
        CommonSharedPrefs.putLong(PREFS, context, "last_launch_time", System.currentTimeMillis());
        if (count > 1) {
            CommonSharedPrefs.putBoolean(PREFS, context, "first_in", false);
        }
    }

    public static int getLaunchCount() {
        return CommonSharedPrefs.getInt(PREFS, AppFacade.getContext(), "launch_count", 0);
    }
}
