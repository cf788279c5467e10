/*
 * Callback that receives a single RectF rectangle.
 */
package app.ads.camera.module.util;

import android.graphics.RectF;

public interface RectListener {
    void onRect(RectF rectF);
}
