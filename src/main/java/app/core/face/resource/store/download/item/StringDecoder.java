package app.core.face.resource.store.download.item;

import java.io.File;

import app.download.item.PhotoFrame;
import task.DownloadCallback;

/**
 * Listener of one frame's download through {@link FrameRepository#downloadFrame}: told which frame
 * starts downloading, the download's progress and end, then the unpacked frame's files or that
 * unpacking failed.
 */
public abstract class StringDecoder implements DownloadCallback {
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

    public void setFrame(PhotoFrame frame) {
        this.frame = frame;
    }

    /** The frame is unpacked: its config.json and its "frame" folder. */
    public abstract void onSuccess(File configFile, File frameDir);

    /** The downloaded archive could not be unpacked. */
    public abstract void onExtractError();
}
