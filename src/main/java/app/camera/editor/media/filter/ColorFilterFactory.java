package app.camera.editor.media.filter;

import android.graphics.Bitmap;

import app.cache.storage.TintUtils;

/** Colour filters over bitmaps. */
public final class ColorFilterFactory {
    private ColorFilterFactory() {
    }

    /** A copy of {@code bitmap} in one colour, its shape kept by its alpha (TintUtils.tintBitmap); null for null. */
    public static Bitmap tint(Bitmap bitmap, int color) {
        return bitmap == null ? null : TintUtils.tintBitmap(null, bitmap, color);
    }
}
