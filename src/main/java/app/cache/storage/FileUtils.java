package app.cache.storage;

import android.content.Context;

import java.io.File;

/**
 * Locations of the app's own cache folders.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The text of the app's internal file {@code name}; null when it is missing or larger than {@code maxBytes}. */
    public static String readInternalFile(Context context, String name, long maxBytes) {
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile() || file.length() > maxBytes) {
            return null;
        }
        try {
            return new String(com.google.common.io.Files.toByteArray(file), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Writes {@code content} to the app's internal file {@code name}; false when that fails. */
    public static boolean writeInternalFile(Context context, String content, String name) {
        try {
            com.google.common.io.Files.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    new File(context.getFilesDir(), name));
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** The app's internal cache folder, or null when the system gives none. */
    /** How full the data storage is: 0 room, 1 under 200 MB free, 2 under 50 MB free (too full to save). */
    public static int getStorageLevel() {
        long free = android.os.Environment.getDataDirectory().getUsableSpace();
        if (free < 50L * 1024 * 1024) {
            return 2;
        }
        return free < 200L * 1024 * 1024 ? 1 : 0;
    }

    public static String getInternalCacheDir(Context context) {
        File dir = context == null ? null : context.getCacheDir();
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** A new path in the camera folder for a saved picture ending with {@code suffix}. */
    public static String getTargetPath(Context context, String suffix) {
        return app.cache.core.storage.util.FileUtils.createCameraImageFile(context, suffix);
    }

    /** Copies the file at {@code from} to {@code to}; true when it was copied. */
    public static boolean copyStream(Context context, String from, String to) throws Exception {
        return app.cache.core.storage.util.FileUtils.copyFile(context, from, to);
    }

    /** A new, not yet existing file path in the app's cache folder ending with the given suffix. */
    public static String createTempPath(Context context, String suffix) {
        File dir = new File(context.getCacheDir(), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() + suffix).getAbsolutePath();
    }

    /** A new file path for a saved picture, in the app's pictures folder, ending with the suffix. */
    public static String newFilePath(android.app.Activity activity, String suffix) {
        File dir = new File(activity.getFilesDir(), "pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix).getAbsolutePath();
    }

    public static String newImagePath(android.app.Activity activity, String suffix) {
        return newFilePath(activity, suffix);
    }

    /** The folder the last saved watermark image is kept in. */
    public static File getWatermarkDir(Context context) {
        File dir = new File(context.getFilesDir(), "watermark");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Puts a picture's size into its media store row. */
    public static void putSize(android.content.ContentValues values, int width, int height) {
        values.put("width", width);
        values.put("height", height);
    }

    /** The file address of the picture at {@code path}. */
    public static android.net.Uri getFileUri(String path) {
        return android.net.Uri.fromFile(new File(path));
    }
}
