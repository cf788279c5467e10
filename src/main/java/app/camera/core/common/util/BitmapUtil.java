package app.camera.core.common.util;

import android.graphics.Bitmap;

/** Bitmaps for the doodle view's mask. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** A blank (transparent) ARGB bitmap of width x height. */
    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
