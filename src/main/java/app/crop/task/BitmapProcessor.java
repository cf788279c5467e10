package app.crop.task;

import android.graphics.Bitmap;

import app.ads.core.base.common.widget.toast.CaptureCropFilter;

/**
 * The later generation's decoding hooks of a captured picture (app.crop.flip.BitmapProcessor is
 * the first); the toast getters may return null.
 */
public interface BitmapProcessor {
    Bitmap process(byte[] bytes);

    CaptureCropFilter getToast();

    CaptureCropFilter getErrorToast();

    boolean shouldCrop();
}
