package app.filter.cache;

import java.io.File;

import app.ads.camera.module.bridge.EventTrackerKt;
import task.DownloadCallback;
import app.download.engine.DownloadTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * Download callback that reports each finished download of a sticker as a "filter_download" event;
 * subclasses handle the files and release.
 */
public abstract class FilterDownloadCallback implements DownloadCallback {
    public String savePath;
    public FilterCatalogEntry sticker;
    public long startTime;
    public String source;

    @Override
    public void onSuccess(DownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        FilterCatalogEntry cutoutSticker = this.sticker;
        // Nothing is reported until a sticker has been set.
        if (cutoutSticker == null) {
            return;
        }
        // The duration is in whole seconds measured from startTime, so setStartTime should be
        // called before the download begins. The trailing integer differs between the success and
        // failure calls and is passed as-is.
        EventTrackerKt.logFileEventDefaults("filter_download", String.valueOf(cutoutSticker.id), (long) task.getSmallFileTotalBytes(), (System.currentTimeMillis() - this.startTime) / 1000, this.savePath, "ok", "200", null, null, null, null, null, null, 8064, null);
    }

    @Override
    public void onFailure(DownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        FilterCatalogEntry cutoutSticker = this.sticker;
        if (cutoutSticker == null) {
            return;
        }
        EventTrackerKt.logFileEventDefaults("filter_download", String.valueOf(cutoutSticker.id), (long) task.getSmallFileTotalBytes(), (System.currentTimeMillis() - this.startTime) / 1000, this.savePath, "error", null, null, null, null, null, null, null, 8128, null);
    }

    public abstract void onFilesReady(File file, File file2);

    public abstract void release();

    /** Where the download was asked from, e.g. "template". */
    public final void setSource(String source) {
        this.source = source;
    }

    public final void setSavePath(String str) {
        this.savePath = str;
    }

    /**
     * Returns 0 when no sticker has been set.
     */
    public final int getFilterId() {
        FilterCatalogEntry cutoutSticker = this.sticker;
        if (cutoutSticker == null) {
            return 0;
        }
        return cutoutSticker.id;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setSticker(FilterCatalogEntry cutoutSticker) {
        this.sticker = cutoutSticker;
    }

    public final FilterCatalogEntry getSticker() {
        return this.sticker;
    }
}
