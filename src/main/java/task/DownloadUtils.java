package task;

import app.download.engine.DownloadTask;

/**
 * Every notify method has an empty body, so calling them has no effect.
 */
public final class DownloadUtils {

    /** A finished download reported to the callback as complete (100%). */
    public static void notifyListener(DownloadCallback callback, DownloadTask task) {
        callback.onProgress(100);
    }

    public static void notifyStart(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifyFailure(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifySuccess(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifyProgress(DownloadCallback callback, int progress) {
    }

    /** The instance the sticker store pages download through. */
    public static final DownloadUtils INSTANCE = new DownloadUtils();

    /** Downloads the store sticker's pack into the sticker folder; the callback hears it. */
    public int download(android.content.Context context,
                        app.ui.camera.sticker.material.data.remote.source.StickerItem item, String pageId,
                        DownloadCallback callback) {
        return new AssetDownloader(context).download(item.url, item.getId(), 900000, callback);
    }
}
