/*
 * Supplies a Bitmap on request through a single getBitmap method.
 */
package app.video;

import android.graphics.Bitmap;

public interface BitmapSource {
    public Bitmap getBitmap();
}
