/*
 * Callback with one method that passes a Bitmap to its implementer.
 */
package app.render.bitmap;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}
