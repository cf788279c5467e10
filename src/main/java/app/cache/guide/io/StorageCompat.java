package app.cache.guide.io;

import android.os.Build;
import android.os.Environment;

/**
 * Which storage model the app runs under.
 */
public final class StorageCompat {
    private StorageCompat() {
    }

    /**
     * True when the app still sees shared storage as plain files (before Android 10, or with the
     * legacy storage flag), false under scoped storage.
     */
    public static boolean isLegacyStorage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return Environment.isExternalStorageLegacy();
    }
}
