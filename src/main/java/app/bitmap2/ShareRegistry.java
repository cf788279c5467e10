package app.bitmap2;

import app.ads.camera.module.bridge.DownloadTask;
import fontpicker.BusinessInit;

public final class ShareRegistry {
    public static final ShareRegistry INSTANCE = new ShareRegistry();

    /**
     * Each call registers a new DownloadTask instance.
     */
    public final void register() {
        BusinessInit.INSTANCE.registerShareListener(new DownloadTask());
    }
}
