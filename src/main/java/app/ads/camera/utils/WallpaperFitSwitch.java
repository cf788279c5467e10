package app.ads.camera.utils;

import app.cache7.CacheSync;

/** Switch for fitting a wallpaper to the size the system asks for (on unless configured off). */
public final class WallpaperFitSwitch {
    private WallpaperFitSwitch() {
    }

    public static boolean isEnabled() {
        return CacheSync.getInt("wallpaper_fit_enable", 1) == 1;
    }
}
