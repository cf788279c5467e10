package app.cache.report;

import app.cache.util.common.NativeLoader;
import app.cache.storage.NativeLibraryLoader;
import app.cache.util.AppFacade;

public final class FaceViewBinder implements NativeLoader.DownloadTask {

    public FaceViewBinder(PatchUpdater updater) {}

    @Override
    public void loadLibrary(String libName) {
        NativeLibraryLoader.loadNativeLibrary(AppFacade.getContext(), libName);
    }

}
