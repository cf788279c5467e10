package app.ads.camera.module.storage.file.cleanup;

import java.io.File;

/**
 * Deletes files and folders, a folder with everything in it.
 */
public final class FileCleaner {
    public static final FileCleaner INSTANCE = new FileCleaner();

    private FileCleaner() {
    }

    /** Deletes the file or folder at path; true when nothing is left there. */
    public boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return delete(new File(path));
    }

    public boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
