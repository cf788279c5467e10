package app.core.face.resource.store.download.item;

import java.io.File;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.download.engine.DownloadTask;
import app.download.item.PhotoFrame;
import task.DownloadCallback;

/**
 * Listener of one frame's download through {@link FrameRepository#downloadFrame}: told which frame
 * starts downloading, the download's progress and end, then the unpacked frame's files or that
 * unpacking failed. The frame list (FrameListViewLayout) hears a failed download as onError and
 * a failed unpacking as onFail.
 */
public abstract class FrameDownloadListener implements DownloadCallback {
    private PhotoFrame frame;

    /** The frame whose download starts; its progress is reset until the first report. */
    public void onProgress(PhotoFrame frame) {
        this.frame = frame;
        if (frame != null) {
            frame.setDownloadProgress(0);
        }
    }

    /** The frame being downloaded; null before a download started. */
    public PhotoFrame getFrame() {
        return frame;
    }

    /** The frame being downloaded, as the frame list asks for it. */
    public PhotoFrame getDownloadFrame() {
        return frame;
    }

    public void setFrame(PhotoFrame frame) {
        this.frame = frame;
    }

    /** The frame is unpacked: its config.json and its "frame" folder. */
    public abstract void onSuccess(File configFile, File frameDir);

    /** The downloaded archive could not be unpacked. */
    public void onExtractError() {
        onFail();
    }

    /** Unpacking failed; nothing to do unless a listener says so. */
    public void onFail() {
    }

    @Override
    public void onSuccess(DownloadTask task) {
    }

    @Override
    public void onFailure(DownloadTask task) {
        onError(task);
    }

    /** The download failed: reported as a "frame_download" error with the frame's id and the time taken. */
    public void onError(DownloadTask task) {
        PhotoFrame current = frame;
        if (current != null) {
            long seconds = (System.currentTimeMillis() - task.startTime) / 1000;
            EventTrackerKt.logFileEventDefaults("frame_download", String.valueOf(current.getFrameId()),
                    (long) task.getSmallFileTotalBytes(), seconds, task.getUrl(), "error", null, null, null, null,
                    null, null, null, 8128, null);
        }
    }

    /** Reports that the frame's download started from the page named {@code page}. */
    public void trackEvent(String page) {
        PhotoFrame current = frame;
        EventTrackerKt.logNamedEventMinimal("frame_download", page, "start",
                current == null ? null : String.valueOf(current.getFrameId()));
    }
}
