package app.storage;

import java.io.File;

/**
 * Folder checks for the resource store.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isDirExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    /** Creates the folder and any missing parents; true when it exists afterwards. */
    public static boolean createDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
