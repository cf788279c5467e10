/*
 * Static checks on an ImageView's drawable and its scale type.
 */
package app.ads.camera.module.util;

import android.widget.ImageView;

public class ImageViewUtil {
    public static boolean hasDrawable(ImageView imageView) {
        return imageView.getDrawable() != null;
    }

    /**
     * Null gives false, MATRIX throws IllegalStateException instead of returning, and every other
     * scale type gives true.
     */
    public static boolean isScaleTypeSupported(ImageView.ScaleType scaleType) {
        if (scaleType == null) {
            return false;
        }
        switch (scaleType) {
            case MATRIX:
                throw new IllegalStateException("Matrix scale type is not supported");
            default:
                return true;
        }
    }
}
