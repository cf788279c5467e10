package app.cache.report;

import app.cache.util.common.NativeLoader;
import app.cache.storage.NativeLibraryLoader;
import app.cache.util.AppFacade;

public final class PatchNativeLibLoader implements NativeLoader.DownloadTask {

    public PatchNativeLibLoader(PatchUpdater updater) {}

    @Override
    public void loadLibrary(String libName) {
        NativeLibraryLoader.loadNativeLibrary(AppFacade.getContext(), libName);
    }

}
