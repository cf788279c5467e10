package app.filter.core.data.source.cache;

import app.base.common.lib.download.task.DownloadListener;
import app.downloader.model.DownloadTask;

/**
 * Passes download events to the Picture listener, and unzips the archive when the download
 * succeeds.
 */
public final class Preconditions2$1 implements DownloadListener {
    public final Picture listener;

    public Preconditions2$1(Picture listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {
        // Progress is limited to 0..100 before it reaches the listener.
        if (progress < 0) {
            if (this.listener != null) {
                this.listener.onProgress(0);
            }
        } else if (progress > 100) {
            if (this.listener != null) {
                this.listener.onProgress(100);
            }
        } else if (this.listener != null) {
            this.listener.onProgress(progress);
        }

    }

    @Override
    public void onSuccess(DownloadTask task) {
        String filePath = task.getTargetFilePath();
        if (this.listener != null) {
            this.listener.onProgress(100);
        }

        if (this.listener != null) {
            // Extraction starts here, and onSuccess is reported right after it. onSuccess
            // therefore does not wait for the files-ready callback from Preconditions2$4.
            Preconditions2.INSTANCE.extractFilter(filePath, this.listener, true);
        }

        if (this.listener != null) {
            this.listener.onSuccess(task);
        }

    }

    @Override
    public void onError(DownloadTask task) {
        if (this.listener != null) {
            this.listener.onError(task);
        }

    }

    @Override
    public void onCancel(DownloadTask task) {
        if (this.listener != null) {
            this.listener.onCancel(task);
        }

    }
}
