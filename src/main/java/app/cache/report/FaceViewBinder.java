package app.cache.report;

import app.cache.util.common.NativeLoader;
import app.cache.core.NativeLibraryLoader;

public final class FaceViewBinder implements NativeLoader.DownloadTask {

    public FaceViewBinder(PatchUpdater updater) {}

    @Override
    public void loadLibrary(String libName) {
        NativeLibraryLoader.load(libName);
    }

}
