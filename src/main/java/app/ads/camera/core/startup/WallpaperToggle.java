package app.ads.camera.core.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.cache.util.AppFacade;

/**
 * Switches the app's live wallpaper service on or off with the user's wallpaper setting, so the
 * system offers it only while the feature is enabled.
 */
public final class WallpaperToggle {
    public static final String SERVICE = "com.bramerel.edit.free.wallpaper.controler.PtWallPaperService";

    private WallpaperToggle() {
    }

    public static void onStart() {
        setEnabled(true);
    }

    public static void onStop() {
        setEnabled(false);
    }

    private static void setEnabled(boolean enabled) {
        Context context = AppFacade.getContext();
        ComponentName component = new ComponentName(context.getPackageName(), SERVICE);
        try {
            context.getPackageManager().setComponentEnabledSetting(component,
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException e) {
            // the service is not part of this build's manifest
        }
    }
}
