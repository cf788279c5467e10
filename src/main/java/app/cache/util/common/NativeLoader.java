package app.cache.util.common;

/** How a module loads its native libraries. */
public final class NativeLoader {
    private NativeLoader() {
    }

    /** Loads one native library by its short name. */
    public interface DownloadTask {
        void loadLibrary(String libName);
    }
}
