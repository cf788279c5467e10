package app.studio.photo.edit.storage;

import android.os.Environment;

/** Paths of the studio's files. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The folder under the camera pictures (DCIM) of the sub path. */
    public static String getDcimPath(String sub) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + sub;
    }
}
