/*
 * Supplies the current bitmap and takes a chosen filter name or an effect to apply to a bitmap.
 */
package app.camera.listener;

import android.graphics.Bitmap;
import app.image.effect.EffectBase;

public interface ImageSource {
    Bitmap getCurrentImage();
    void onFilterSelected(String select);
    void applyEffect(Bitmap bitmap, EffectBase filterAdapter);
}
