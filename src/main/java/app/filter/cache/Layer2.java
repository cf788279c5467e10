package app.filter.cache;

import android.content.Context;

import task.DownloadCallback;
import app.download.face.DownloadListener;
import app.download.face.DownloadTask;
import app.download.face.DownloadTaskBuilder;
import core.jvm.internal.ParameterChecks;

/**
 * Wraps the download library so that each listener event becomes a call on a DownloadCallback.
 */
public final class Layer2 {
    public final Context context;

    public Layer2(Context context) {
        ParameterChecks.checkParameter(context, "context");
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
        ParameterChecks.checkParameter(url, "url");
        ParameterChecks.checkParameter(filePath, "filePath");
        ParameterChecks.checkParameter(callback, "callback");
        DownloadTask task = DownloadTaskBuilder.getInstance()
                .create(url);
        task.setPath(filePath);
        task.setListener(new DownloadListener() {

            @Override
            public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                ParameterChecks.checkParameter(task, "task");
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
                ParameterChecks.checkParameter(task, "task");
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
                ParameterChecks.checkParameter(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void error(DownloadTask task, Throwable e) {
                ParameterChecks.checkParameter(task, "task");
                ParameterChecks.checkParameter(e, "e");
                callback.onFailure(task);
            }

            @Override
            public void warn(DownloadTask task) {
                ParameterChecks.checkParameter(task, "task");
                callback.onFailure(task);
            }

            @Override
            public void started(DownloadTask task) {
                ParameterChecks.checkParameter(task, "task");
                System.currentTimeMillis();
                callback.onStart(task);
            }

            @Override
            public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
                ParameterChecks.checkParameter(task, "task");
            }
        });
        return task.start();
    }
}
