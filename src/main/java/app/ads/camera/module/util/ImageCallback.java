/*
 * Callback that receives an ImageView through its single onImage method.
 */
package app.ads.camera.module.util;

import android.widget.ImageView;

/*
 * to callback image
 */
public interface ImageCallback {
    void onImage(ImageView imageView);
}
