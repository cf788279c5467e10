package app.ads.camera.edit.sticker;

import android.os.Build;

/** Whether the lock screen takes its own wallpaper, fitted to the screen (Android 7 and later). */
public final class LockScreenWallpaperSupport {
    private LockScreenWallpaperSupport() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
