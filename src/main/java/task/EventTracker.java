package task;

import android.content.Context;

import java.io.File;

import app.sticker.download.StorePaths;
import app.download.engine.CutoutSticker;
import app.download.engine.DownloadTask;
import app.download.engine.DownloadTaskBuilder;

import lang.internal.checks.Preconditions2;

public final class EventTracker {
    public final Context context;

    public EventTracker(Context context) {
        Preconditions2.checkNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * 开始下载
     * @param url asset download url
     * @param assetId id
     * @param type asset type
     * @param callback download callback
     * @return value returned when the task is started
     */
    public final int download(String url, String assetId, int type, final DownloadCallback callback) {
        Preconditions2.checkNotNull(url, "url");
        Preconditions2.checkNotNull(assetId, "materialId");
        Preconditions2.checkNotNull(callback, "callback");

        final String downloadPath = StorePaths.getDownloadFilePath(this.context, type);
        Preconditions2.checkNotNullExpressionValue(downloadPath, "getDownloadFilePath(context, type)");

        final String downloadFilename = StorePaths.getDownloadFileName(assetId, type);
        Preconditions2.checkNotNullExpressionValue(downloadFilename, "getDownloadFileName(materialId, type)");

        CutoutSticker cutoutSticker = new CutoutSticker() {
            @Override
            public void warn(DownloadTask task) {
                Preconditions2.checkNotNull(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void completed(DownloadTask task) {
                Preconditions2.checkNotNull(task, "task");
                // A completed task without a filename counts as failure.
                if (task.getFilename() == null) {
                    callback.onFailure(task);
                } else {
                    callback.onSuccess(task);
                }
            }

            @Override
            public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                Preconditions2.checkNotNull(task, "task");
                int soFarPercent = 0;
                // Unknown total size sends no progress update, avoiding division by zero.
                if (totalBytes == 0) {
                    return;
                }
                if (totalBytes != 0) {
                    // Integer percent, e.g. 512 of 2048 bytes gives 25; soFarBytes * 100 can
                    // overflow int once soFarBytes passes about 21 MB.
                    soFarPercent = soFarBytes * 100 / totalBytes;
                }
                callback.onProgress(soFarPercent);
            }

            @Override
            public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
                Preconditions2.checkNotNull(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
                Preconditions2.checkNotNull(task, "task");
            }

            @Override
            public void error(DownloadTask task, Throwable throwable) {
                Preconditions2.checkNotNull(task, "task");
                Preconditions2.checkNotNull(throwable, "e");
                callback.onFailure(task);
            }

            @Override
            public void started(DownloadTask task) {
                Preconditions2.checkNotNull(task, "task");
                long downLoadStartTime = System.currentTimeMillis();
                callback.onStart(task);
            }
        };
        // Listener is set before start so no early event is missed.
        DownloadTask task = DownloadTaskBuilder.getInstance().build(url);
        task.setPath(downloadPath + File.separator + downloadFilename);
        task.setListener(cutoutSticker);
        return task.start();
    }
}
