package app.camera.module.core.compress;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * Writes a bitmap to a stream as JPEG, PNG or WEBP, scaled to a given size first when it differs.
 */
public final class BitmapCompressor {
    public static final int FORMAT_JPEG = 0;
    public static final int FORMAT_PNG = 1;
    public static final int FORMAT_WEBP = 2;

    private BitmapCompressor() {
    }

    /**
     * format is one of FORMAT_JPEG, FORMAT_PNG, FORMAT_WEBP; quality 0..100 (PNG ignores it).
     * Returns whether the encoder wrote the picture.
     */
    public static boolean compressBitmap(Bitmap bitmap, OutputStream out, int format, int width, int height, int quality) {
        Bitmap source = bitmap;
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            source = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        Bitmap.CompressFormat compressFormat;
        switch (format) {
            case FORMAT_PNG:
                compressFormat = Bitmap.CompressFormat.PNG;
                break;
            case FORMAT_WEBP:
                compressFormat = Bitmap.CompressFormat.WEBP;
                break;
            default:
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
        }
        boolean written = source.compress(compressFormat, Math.max(0, Math.min(100, quality)), out);
        if (source != bitmap) {
            source.recycle();
        }
        return written;
    }
}
