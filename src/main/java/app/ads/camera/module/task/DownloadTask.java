package app.ads.camera.module.task;

import photo.watermark.PlayConfig;

/** What the fun effects' tasks may offer here. */
public final class DownloadTask {
    private DownloadTask() {
    }

    /** Whether the list of several faces is offered (the play config's multi-face unlock). */
    public static boolean checkAvailable() {
        return PlayConfig.isMultiFaceUnlocked();
    }
}
