package app.camera.module.core.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where saved pictures go: finished photos in the public DCIM/Camera folder, work files in the
 * app's cache. Names follow IMG_yyyyMMdd_HHmmss_N plus the extension.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** A new, unused path for a finished photo, e.g. ".../DCIM/Camera/IMG_20240101_120000_0.jpg". */
    public static String getFilePath(Context context, String extension) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDir = dir == null ? null : new File(dir, "Camera");
        if (cameraDir == null || !(cameraDir.exists() || cameraDir.mkdirs())) {
            // No usable public folder: keep the photo in the app's own pictures folder.
            File own = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            cameraDir = own != null ? own : new File(context.getFilesDir(), "pictures");
            cameraDir.mkdirs();
        }
        return newFile(cameraDir, extension).getAbsolutePath();
    }

    /** A new, unused path in the cache's img_cache folder, for files that are not kept. */
    public static String getTempFilePath(Context context, String extension) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "img_cache");
        dir.mkdirs();
        return newFile(dir, extension).getAbsolutePath();
    }

    /** Opens {@code path} for writing, creating its folder when needed. */
    public static FileOutputStream openOutputStream(Context context, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        return new FileOutputStream(file);
    }

    private static File newFile(File dir, String extension) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        int i = 0;
        File file = new File(dir, "IMG_" + timeStamp + "_" + i + extension);
        while (file.exists()) {
            i++;
            file = new File(dir, "IMG_" + timeStamp + "_" + i + extension);
        }
        return file;
    }
}
