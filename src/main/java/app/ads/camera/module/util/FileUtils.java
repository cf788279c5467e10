package app.ads.camera.module.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** The saved page's files: a new picture in the camera folder, and a copy into it. */
public final class FileUtils {
    private FileUtils() {
    }

    public static String getCameraFolder(Context context, String ext) {
        return app.cache.core.storage.util.FileUtils.createCameraImageFile(context, ext);
    }

    /** Copies the file; false when the source can't be read or the copy can't be written. */
    public static boolean copyStream(Context context, String source, String target) throws Exception {
        if (source == null || target == null || !new File(source).isFile()) {
            return false;
        }
        try (FileInputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(target)) {
            return app.cache.core.storage.util.FileUtils.copyStream(in, out);
        }
    }
}
