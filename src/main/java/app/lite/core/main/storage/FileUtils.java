package app.lite.core.main.storage;

import android.content.Context;

import java.io.File;

/** The app's files. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The app's cache directory (external when there is one). */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
