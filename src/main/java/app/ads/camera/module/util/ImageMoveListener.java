/*
 * Receives an ImageView together with x and y values for its move.
 */
package app.ads.camera.module.util;

import android.widget.ImageView;

public interface ImageMoveListener {
    void onImageMove(ImageView imageView, float x, float y);
}
