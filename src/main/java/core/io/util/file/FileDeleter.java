package core.io.util.file;

import java.io.File;

public final class FileDeleter {
    private FileDeleter() {
    }

    /** The same as deleteFile. */
    public static boolean delete(File file) {
        return deleteFile(file);
    }

    /** Deletes a file, or a folder with all it holds; true when nothing is left. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
