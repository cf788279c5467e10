package app.download.item;

import java.io.File;

import app.ads.camera.module.bridge.EventTrackerKt;
import task.DownloadCallback;
import app.download.engine.DownloadTask;

/**
 * Logs the outcome of a frame download. setItem, setStartTime and setUrl must be called before the
 * download starts, because the log calls read these fields.
 */
public abstract class FrameDownloadReporter implements DownloadCallback {

    public Preconditions2 item;
    public long startTime;
    public String url;

    public final void setItem(Preconditions2 preconditions2) {
        this.item = preconditions2;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final Preconditions2 getItem() {
        return this.item;
    }

    public abstract void reset();

    public abstract void transfer(File file, File file2);

    @Override
    public void onFailure(DownloadTask downloadTask) {
        // Nothing is logged when no item is set. If startTime was never set it stays 0, and the
        // elapsed time would then count from the epoch.
        Preconditions2 preconditions2 = this.item;
        if (preconditions2 != null) {
            long currentTimeMillis = this.startTime;
            long currentTimeMillis2 = System.currentTimeMillis();
            // Elapsed time is logged in whole seconds and truncated, so 2500 ms is logged as 2.
            EventTrackerKt.logFileEventDefaults("frame_download", String.valueOf(preconditions2.getId()), (long) downloadTask.getSmallFileTotalBytes(), (currentTimeMillis2 - currentTimeMillis) / 1000, this.url, "error", (String) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, (String) null, 8128, (Object) null);
        }
    }

    @Override
    public void onSuccess(DownloadTask downloadTask) {
        Preconditions2 preconditions2 = this.item;
        if (preconditions2 != null) {
            long currentTimeMillis = this.startTime;
            long currentTimeMillis2 = System.currentTimeMillis();
            // Success adds the "200" field on top of the error log's fields, which is why its
            // default mask differs from onError's.
            EventTrackerKt.logFileEventDefaults("frame_download", String.valueOf(preconditions2.getId()), (long) downloadTask.getSmallFileTotalBytes(), (currentTimeMillis2 - currentTimeMillis) / 1000, this.url, "ok", "200", (String) null, (String) null, (String) null, (Integer) null, (String) null, (String) null, 8064, (Object) null);
        }
    }
}
