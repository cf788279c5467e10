package app.cropper.lib.callback;

import android.graphics.RectF;

/** Told the crop rectangle (view pixels) after the user moved the overlay's frame. */
public interface OverlayChangeListener {
    void onOverlayViewChanged(RectF cropRect);
}
