package app.camera.main.feature.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Files of the camera pages: new files in the album and shareable Uris.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The path of a new, not yet existing file with the given extension (e.g. ".jpg") in the
     * album, the folder the camera saves its photos in: its callers write the picture there and
     * add it to the gallery.
     */
    public static String createTempFile(Context context, String extension) {
        return app.camera.module.core.storage.FileUtils.getFilePath(context, extension);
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
