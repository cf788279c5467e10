package app.cache.storage;

import java.io.File;

/**
 * Holds the shared file deleter used when the cache locations are cleared.
 */
public final class CacheFileDeleter {
    public static final Deleter deleter = new Deleter();

    private CacheFileDeleter() {
    }

    /** Deletes files and folders; failures leave what could not be removed in place. */
    public static final class Deleter {
        Deleter() {
        }

        /**
         * Deletes {@code path}: a file, or a folder with everything in it. With {@code keepRoot} a
         * folder itself stays and only its contents go. Returns false if anything remained.
         */
        public boolean delete(String path, boolean keepRoot) {
            if (path == null || path.length() == 0) {
                return true;
            }
            File target = new File(path);
            if (!target.exists()) {
                return true;
            }
            if (target.isFile()) {
                return target.delete();
            }
            boolean ok = deleteContents(target);
            return keepRoot ? ok : target.delete() && ok;
        }

        private boolean deleteContents(File dir) {
            boolean ok = true;
            File[] children = dir.listFiles();
            if (children == null) {
                return true;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
            return ok;
        }
    }
}
