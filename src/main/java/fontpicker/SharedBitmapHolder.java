/*
 * Holds one bitmap and one download task in static fields, so every caller going through INSTANCE
 * reads and writes the same process-wide values. Nothing clears them automatically.
 */
package fontpicker;

import android.graphics.Bitmap;

import app.core.camera.download.task.model.DownloadTask;

public final class SharedBitmapHolder {
    public static DownloadTask downloadTask;
    public static Bitmap bitmap;
    public static final SharedBitmapHolder INSTANCE = new SharedBitmapHolder();

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        SharedBitmapHolder.bitmap = bitmap;
    }

    public final DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public final void setDownloadTask(DownloadTask downloadTask) {
        SharedBitmapHolder.downloadTask = downloadTask;
    }
}
