package app.camera.module.feature.util;

import android.content.Context;

import java.io.File;

/** Folders of the saved-picture page's working files. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The app's folder on external storage (its internal files folder when there is none). */
    public static String getExternalPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
