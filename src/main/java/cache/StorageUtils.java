package cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * External storage checks for the disk cache.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    /** The app's external cache folder, or the internal one when there is no external storage. */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
