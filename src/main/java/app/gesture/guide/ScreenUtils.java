package app.gesture.guide;

import android.app.Activity;

import app.common.core.StatusBarHelper;

/** Screen measures the guide places its reveal with. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarHelper.getStatusBarHeight(activity);
    }
}
