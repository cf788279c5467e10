package app.photo.loader;

import android.graphics.Bitmap;

import app.camera.module.beauty.filter.BeautyFilter;

/**
 * The local check a photo passes before it is uploaded to the face server: a readable picture of
 * a useful size in which enough pixels have skin colour to hold a face.
 */
public final class PhotoCache {
    /** Smallest side, in pixels, of a picture worth sending. */
    public static final int MIN_SIDE = 64;
    /** Share of sampled pixels that must have skin colour. */
    public static final float MIN_SKIN_SHARE = 0.03f;

    private PhotoCache() {
    }

    public static boolean isValidFace(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() < MIN_SIDE || bitmap.getHeight() < MIN_SIDE) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // About 64 x 64 samples, whatever the size of the picture.
        int step = Math.max(1, Math.min(w, h) / 64);
        int[] row = new int[w];
        int samples = 0;
        int skin = 0;
        for (int y = 0; y < h; y += step) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x += step) {
                int c = row[x];
                samples++;
                if ((c >>> 24) > 0 && BeautyFilter.isSkin((c >> 16) & 255, (c >> 8) & 255, c & 255)) {
                    skin++;
                }
            }
        }
        return samples > 0 && skin >= samples * MIN_SKIN_SHARE;
    }

    /** Same check as {@link #isValidFace}. */
    public static boolean isValid(Bitmap bitmap) {
        return isValidFace(bitmap);
    }

    /** Same check as {@link #isValidFace}. */
    public static boolean check(Bitmap bitmap) {
        return isValidFace(bitmap);
    }

    /** Same check as {@link #isValidFace}. */
    public static boolean checkBitmap(Bitmap bitmap) {
        return isValidFace(bitmap);
    }
}
