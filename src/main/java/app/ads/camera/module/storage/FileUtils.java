package app.ads.camera.module.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File helpers shared by the app's features.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Authority of the app's FileProvider: the package name plus ".fileprovider". */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * A Uri another app can open: a FileProvider content Uri from Android 7.0 on, a file Uri
     * before that.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, getAuthority(context), file);
        }
        return Uri.fromFile(file);
    }

    /** A new file path in the app's cache folder, ending in {@code suffix} (e.g. ".jpg"). */
    public static String createTempFilePath(Context context, String suffix) {
        return new File(context.getCacheDir(), "tmp_" + System.nanoTime() + suffix).getAbsolutePath();
    }

    /** A new picture path in the public camera folder (shown in the gallery), ending in {@code suffix}. */
    public static String createImagePath(Context context, String suffix) {
        return app.camera.module.core.storage.FileUtils.getFilePath(context, suffix);
    }

    /** A new output path in the app's cache folder, ending in {@code suffix}. */
    public static String createOutputPath(Context context, String suffix) {
        return createTempFilePath(context, suffix);
    }
    /** Copies the file at {@code from} to {@code to}; true when it was copied. */
    public static boolean copyStream(Context context, String from, String to) throws Exception {
        return app.cache.storage.FileUtils.copyStream(context, from, to);
    }

    /** Deletes the file at {@code path}; true when it is gone afterwards. */
    public static boolean deleteFile(Context context, String path) {
        return app.cache.guide.storage.util.FileUtils.deleteFile(context, path);
    }
}
