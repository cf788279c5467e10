package app.screen.base;

import android.app.Activity;

import app.ads.camera.module.notch.NotchHelper;

/** The screen's notch: whether there is one, and its height (the status bar's). */
public final class NotchUtils {
    private NotchUtils() {
    }

    public static boolean hasNotch(Activity activity) {
        return activity != null && NotchHelper.INSTANCE.hasNotch(activity);
    }

    public static int getNotchHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
