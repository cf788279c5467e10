package app.cache.storage;

import android.os.Build;

/**
 * Switches for how shared files are exposed to other apps: through this app's FileProvider, through
 * {@link app.ads.camera.module.storage.FileUtils}, or as plain file Uris.
 */
public final class FeatureFlags {
    /** From Android 7.0 a file:// Uri leaving the app throws, so content Uris are used there. */
    public static boolean useFileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static boolean useFileUtils = true;
    /** Whether an activity's isDestroyed() counts when deciding that it is gone. */
    public static boolean destroyCheckEnabled = true;
    /** Whether pictures may be saved to and traced on a removable SD card. */
    public static boolean SDCARD_ENABLED = true;
    /** When set, the tap-to-focus controller starts no autofocus on reset. */
    public static boolean autoFocusFlag;
    /** Whether the view tree's removeOnGlobalLayoutListener is there (Android 4.1+). */
    public static boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    private FeatureFlags() {
    }

    /** Whether full-screen pages may lay their content out under the system bars (Android 4.4+). */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

}
