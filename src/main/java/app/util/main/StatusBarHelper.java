package app.util.main;

import android.app.Activity;

import app.ads.camera.module.notch.ImmersionUtils;

/** Sets the status bar's icons light or dark for an activity. */
public final class StatusBarHelper {
    public final Activity activity;
    public boolean lightStatusBar;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper from(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper setLightStatusBar(boolean light) {
        this.lightStatusBar = light;
        return this;
    }

    public void apply() {
        ImmersionUtils.setLightStatusBar(activity, lightStatusBar);
    }
}
