package lib.view.kit.util;

import android.app.Activity;

import app.common.core.StatusBarHelper;

/**
 * System-bar presets for the plain screens of the lite shell.
 */
public final class SystemBarPresets {
    private SystemBarPresets() {
    }

    /** A white status bar above the content, which keeps its own space below it. */
    public static void setStatusBar(Activity activity) {
        StatusBarHelper.create(activity).setStatusBarColor(android.R.color.white).setOverlay(false).apply();
    }

    /** A white navigation bar with dark buttons. */
    public static void setNavigation(Activity activity) {
        StatusBarHelper.create(activity).setNavigationBarColor(android.R.color.white).setNavBarDark(true).apply();
    }

    /** Dark status bar icons, for light pages. */
    public static void setLightMode(Activity activity) {
        StatusBarHelper.create(activity).setStatusBarColor(android.R.color.white).setLightIcons(false).apply();
    }
}
