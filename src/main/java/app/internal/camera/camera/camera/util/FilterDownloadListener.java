package app.internal.camera.camera.camera.util;

import java.io.File;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.download.engine.DownloadTask;

/**
 * Hears the download of one filter of the strip; {@link #getPosition()} is that filter's id, by
 * which the strip finds it again.
 */
public abstract class FilterDownloadListener {
    public FilterStripItem sticker;
    public long startTime;

    public void setSticker(FilterStripItem sticker) {
        this.sticker = sticker;
    }

    public FilterStripItem getItem() {
        return sticker;
    }

    public int getPosition() {
        return sticker == null ? -1 : sticker.id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Records that the filter's download started on the page {@code page}. */
    public void trackEvent(String page) {
        EventTrackerKt.logEventWithText("filter_download", page, "start", null, sticker == null ? null : String.valueOf(sticker.id));
    }

    public void onStart(DownloadTask task) {
        onCancel(task);
    }

    public void onProgress(int progress) {
    }

    public void onCancel() {
        onComplete();
    }

    public void onError(DownloadTask task) {
        onError((app.download.camera.DownloadTask) task);
    }

    /** The filter is unpacked: its description ({@code cacheFile}) and the filter itself. */
    public void onSuccess(File cacheFile, File resFile) {
        onDownloaded(cacheFile, resFile);
    }

    // The filter panel's generation (app.widget.FilterPanelView) hears the same download under
    // other names: the start as onCancel(task), the end without the files as onComplete, the
    // files as onDownloaded, and the filter as getSticker/getId.

    public FilterStripItem getSticker() {
        return getItem();
    }

    public int getId() {
        return getPosition();
    }

    public void onCancel(app.download.camera.DownloadTask task) {
    }

    public void onComplete() {
    }

    public void onError(app.download.camera.DownloadTask task) {
    }

    public void onDownloaded(File infoFile, File filterFile) {
    }
}
