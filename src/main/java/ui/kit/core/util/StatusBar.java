package ui.kit.core.util;

import android.app.Activity;

import app.common.core.StatusBarHelper;

/**
 * Status bar presets for plain content screens.
 */
public final class StatusBar {
    private StatusBar() {
    }

    /** A white status bar above the content, which keeps its own space below it. */
    public static void applyStatusBar(Activity activity) {
        StatusBarHelper.create(activity).setStatusBarColor(android.R.color.white).setOverlay(false).apply();
    }

    /** Dark status bar icons, for light pages. */
    public static void applyLightStatusBar(Activity activity) {
        StatusBarHelper.create(activity).setStatusBarColor(android.R.color.white).setLightIcons(false).apply();
    }
}
