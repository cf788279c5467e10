package app.base.core.bitmap.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes picture bytes no larger than needed for a given size. */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /**
     * Decodes {@code data} sampled down by powers of two until it fits {@code maxWidth} x
     * {@code maxHeight}; {@code mutable} asks for a bitmap that can be drawn on. Null for no or
     * unreadable bytes.
     */
    public static Bitmap decodeBitmap(byte[] data, int maxWidth, int maxHeight, boolean mutable) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inMutable = mutable;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The crop step's name for {@link #decodeBitmap}. */
    public static Bitmap decodeRegion(byte[] data, int maxWidth, int maxHeight, boolean mutable) {
        return decodeBitmap(data, maxWidth, maxHeight, mutable);
    }
}
