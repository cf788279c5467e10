package app.cutout.edit.ui.store.download;

import app.download.engine.DownloadTask;

/** What a sticker panel download callback does by default: a start needs nothing. */
public final class DownloadCallbacks {
    private DownloadCallbacks() {
    }

    public static void onStart(StickerPanelDownloadCallback callback, DownloadTask task) {
    }
}
