package task;

import android.content.Context;

import java.io.File;

import app.sticker.download.StorePaths;
import app.download.engine.DownloadListener;
import app.download.engine.DownloadTask;
import app.download.engine.DownloadTaskBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AssetDownloader {
    public final Context context;

    public AssetDownloader(Context context) {
        Intrinsics.checkNotNull(context, "context");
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
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(assetId, "materialId");
        Intrinsics.checkNotNull(callback, "callback");

        final String downloadPath = StorePaths.getDownloadFilePath(this.context, type);
        Intrinsics.checkNotNullExpressionValue(downloadPath, "getDownloadFilePath(context, type)");

        final String downloadFilename = StorePaths.getDownloadFileName(assetId, type);
        Intrinsics.checkNotNullExpressionValue(downloadFilename, "getDownloadFileName(materialId, type)");

        DownloadListener cutoutSticker = new DownloadListener() {
            @Override
            public void warn(DownloadTask task) {
                Intrinsics.checkNotNull(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void completed(DownloadTask task) {
                Intrinsics.checkNotNull(task, "task");
                // A completed task without a filename counts as failure.
                if (task.getFilename() == null) {
                    callback.onFailure(task);
                } else {
                    callback.onSuccess(task);
                }
            }

            @Override
            public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                Intrinsics.checkNotNull(task, "task");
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
                Intrinsics.checkNotNull(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
                Intrinsics.checkNotNull(task, "task");
            }

            @Override
            public void error(DownloadTask task, Throwable throwable) {
                Intrinsics.checkNotNull(task, "task");
                Intrinsics.checkNotNull(throwable, "e");
                callback.onFailure(task);
            }

            @Override
            public void started(DownloadTask task) {
                Intrinsics.checkNotNull(task, "task");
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
