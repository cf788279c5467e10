package app.common.core;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Builder over ImmersionBar for one activity's status and navigation bars: colours (resource
 * ids), icon tone, translucency, hidden bars and whether content is drawn under the status bar.
 * Nothing changes on screen until apply().
 */
public final class StatusBarHelper {
    private final ImmersionBar bar;
    private boolean overlay;

    private StatusBarHelper(Activity activity) {
        this.bar = ImmersionBar.with(activity);
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public static StatusBarHelper of(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }

    public StatusBarHelper setStatusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public StatusBarHelper setNavigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    /** Light (white) icons and text on the status bar when true, dark ones when false. */
    public StatusBarHelper setLightIcons(boolean light) {
        bar.statusBarDarkFont(!light);
        return this;
    }

    /** Dark status bar icons and text when true (the opposite of {@link #setLightIcons}). */
    public StatusBarHelper setDarkFont(boolean dark) {
        return setLightIcons(!dark);
    }

    /** Dark navigation bar icons when true. */
    public StatusBarHelper setNavBarDark(boolean dark) {
        bar.navigationBarDarkIcon(dark);
        return this;
    }

    /** A translucent status bar lets the window background show through it. */
    public StatusBarHelper setTranslucent(boolean translucent) {
        if (translucent) {
            bar.transparentStatusBar();
        }
        return this;
    }

    /** Which bars to hide. */
    public StatusBarHelper setFlag(BarHide flag) {
        bar.hideBar(flag);
        return this;
    }

    /** Content drawn beneath the status bar when true; below it when false (the default). */
    public StatusBarHelper setOverlay(boolean overlay) {
        this.overlay = overlay;
        return this;
    }

    public void apply() {
        bar.fitsSystemWindows(!overlay);
        bar.init();
    }
}
