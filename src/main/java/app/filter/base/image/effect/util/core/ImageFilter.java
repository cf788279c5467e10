package app.filter.base.image.effect.util.core;

import app.gpu.lib.image.core.filter.base.AlertDialogCreator;

/**
 * A colour filter for a picture: a 4x5 colour matrix (as android.graphics.ColorMatrix) the
 * renderer runs over every pixel.
 */
public class ImageFilter implements AlertDialogCreator {
    public float[] matrix;

    public ImageFilter(float[] matrix) {
        this.matrix = matrix == null ? null : matrix.clone();
    }

    /** Runs the filter over ARGB pixels in place. */
    public void apply(int[] pixels) {
        if (matrix == null) {
            return;
        }
        float[] m = matrix;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24, r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    public static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    /** Releases what the filter holds. */
    @Override
    public void dismiss() {
        matrix = null;
    }
}
