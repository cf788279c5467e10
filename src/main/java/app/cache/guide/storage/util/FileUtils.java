package app.cache.guide.storage.util;

import android.content.Context;

import java.io.File;

/**
 * Files the gallery helpers write and delete.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The path of a new, not yet existing file with the given extension (e.g. ".jpg") in the
     * app's image cache folder; null when the folder cannot be made.
     */
    public static String getNewFilePath(Context context, String extension) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "img_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file;
        int n = 0;
        do {
            file = new File(dir, "IMG_" + System.currentTimeMillis() + (n == 0 ? "" : "_" + n) + extension);
            n++;
        } while (file.exists());
        return file.getAbsolutePath();
    }

    /** Deletes the file at path; true when it is gone afterwards. */
    public static boolean deleteFile(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
