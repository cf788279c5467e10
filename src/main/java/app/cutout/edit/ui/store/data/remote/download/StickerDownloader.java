package app.cutout.edit.ui.store.data.remote.download;

import android.content.Context;

import app.cutout.edit.ui.store.data.remote.sticker.StickerItem;
import app.cutout.edit.ui.store.download.StickerPanelDownloadCallback;
import app.download.engine.DownloadTask;

/** Downloads a sticker panel's sticker pack into the sticker folder (through the store's downloader). */
public final class StickerDownloader {
    public static final StickerDownloader INSTANCE = new StickerDownloader();

    private StickerDownloader() {
    }

    public int download(Context context, StickerItem sticker, String pageName, StickerPanelDownloadCallback callback) {
        return new task.AssetDownloader(context).download(sticker.url, sticker.getStickerId(), 900000,
                new task.DownloadCallback() {
                    @Override
                    public void onStart(DownloadTask task) {
                        callback.onStart(task);
                    }

                    @Override
                    public void onProgress(int progress) {
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onFailure(DownloadTask task) {
                        callback.onFailed(task);
                    }

                    @Override
                    public void onSuccess(DownloadTask task) {
                        callback.onComplete(task);
                    }
                });
    }
}
