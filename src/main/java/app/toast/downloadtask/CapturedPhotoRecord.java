package app.toast.downloadtask;

import android.net.Uri;

import app.ads.camera.module.preview.cropping.CropType;

/**
 * A taken picture's record: its kind, orientation and size, the saved file and the original, the
 * page's statistics, whether it was mirrored, the frame and the crop; its listener is told when it
 * is handed on.
 */
public class CapturedPhotoRecord {
    public final int kind;
    public final int orientation;
    public final int height;
    public final int width;
    public final Uri uri;
    public final Uri originalUri;
    public final CapturePageStats tracker;
    public final boolean mirrored;
    public final int frame;
    public final CropType cropType;
    public Listener listener;

    public CapturedPhotoRecord(int kind, int orientation, int height, int width, Uri uri, Uri originalUri,
                     CapturePageStats tracker, boolean mirrored, int frame, CropType cropType) {
        this.kind = kind;
        this.orientation = orientation;
        this.height = height;
        this.width = width;
        this.uri = uri;
        this.originalUri = originalUri;
        this.tracker = tracker;
        this.mirrored = mirrored;
        this.frame = frame;
        this.cropType = cropType;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onHandedOn(CapturedPhotoRecord record);
    }
}
