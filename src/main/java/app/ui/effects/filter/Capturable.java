package app.ui.effects.filter;

import android.graphics.Bitmap;

import app.video.BitmapSource;

/**
 * An editor that can capture what it shows; the capture is its result bitmap.
 */
public interface Capturable extends BitmapSource {
    Bitmap capture();

    @Override
    default Bitmap getBitmap() {
        return capture();
    }
}
