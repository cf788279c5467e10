package app.filter.cache;

import android.content.Context;

import task.DownloadCallback;
import app.download.engine.DownloadListener;
import app.download.engine.DownloadTask;
import app.download.engine.DownloadTaskBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the download library so that each listener event becomes a call on a DownloadCallback.
 */
public final class FilterDownloader {
    public final Context context;

    public FilterDownloader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Returns whatever task.start() returns. All three arguments are checked before the task is
     * created.
     */
    public final int download(String url, String filePath, final DownloadCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DownloadTask task = DownloadTaskBuilder.getInstance()
                .create(url);
        task.setPath(filePath);
        task.setListener(new DownloadListener() {

            @Override
            public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                Intrinsics.checkNotNullParameter(task, "task");
                // An unknown total of 0 skips the report to avoid dividing by zero.
                if (totalBytes == 0) {
                    return;
                }
                if (totalBytes != 0) {
                    // Multiplying by 100L widens to long, so large byte counts cannot overflow int
                    // before the division; for example 1,500,000 of 3,000,000 bytes gives 50.
                    callback.onProgress((int) ((soFarBytes * 100L) / totalBytes));
                }
            }

            @Override
            public void completed(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, "task");
                DownloadCallback downloadCallback = callback;
                // Completion without a file name is reported as a failure, not a success.
                if (task.getFilename() == null) {
                    downloadCallback.onFailure(task);
                } else {
                    downloadCallback.onSuccess(task);
                }
            }

            // Pause, error and warn are all reported to the callback as onFailure.
            @Override
            public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
                Intrinsics.checkNotNullParameter(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void error(DownloadTask task, Throwable e) {
                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(e, "e");
                callback.onFailure(task);
            }

            @Override
            public void warn(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void started(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, "task");
                System.currentTimeMillis();
                callback.onStart(task);
            }

            @Override
            public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
                Intrinsics.checkNotNullParameter(task, "task");
            }
        });
        return task.start();
    }
}
