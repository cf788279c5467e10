package app.camera.main.feature.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Files of the camera pages: fresh temporary files in the app cache and shareable Uris.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The path of a new, not yet existing file with the given extension (e.g. ".jpg") in the
     * app's cache folder.
     */
    public static String createTempFile(Context context, String extension) {
        File dir = new File(context.getCacheDir(), "camera_temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file;
        int n = 0;
        do {
            file = new File(dir, System.currentTimeMillis() + (n == 0 ? "" : "_" + n) + extension);
            n++;
        } while (file.exists());
        return file.getAbsolutePath();
    }

    /**
     * The folder the camera saves its photos in: DCIM/Camera, or the app's own pictures folder
     * when that cannot be used.
     */
    public static File getOutputDirectoryPath() {
        Context context = app.cache.util.AppFacade.getContext();
        File dir = new File(app.camera.module.core.storage.FileUtils.getFilePath(context, ".jpg")).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A Uri another app can open for the file.
     */

    public static Uri getUriForFile(Context context, File file) {
        return app.ads.camera.module.storage.FileUtils.getFileUri(context, file);
    }
}
