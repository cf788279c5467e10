package app.base.common.runtime.storage;

import android.content.Context;

import java.io.File;

/**
 * Image files the picker keeps in the app's cache.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** A new, unused path with the extension (e.g. ".jpg") in the cache's picked-image folder. */
    public static String getCacheImagePath(Context context, String extension) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "picked");
        dir.mkdirs();
        File file;
        int n = 0;
        do {
            file = new File(dir, "crop_" + System.currentTimeMillis() + (n == 0 ? "" : "_" + n) + extension);
            n++;
        } while (file.exists());
        return file.getAbsolutePath();
    }
}
