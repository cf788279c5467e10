package app.cutout.edit.ui.store.download;

import app.download.engine.DownloadTask;

/**
 * The sticker panel's download callback (the generation whose ends are onComplete and onFailed;
 * task.DownloadCallback is the first one's, with onSuccess and onFailure).
 */
public interface StickerPanelDownloadCallback {
    void onProgress(int progress);

    void onComplete(DownloadTask task);

    void onFailed(DownloadTask task);

    void onStart(DownloadTask task);
}
