package app.main.module.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import app.media.core.core.core.util.ExifBitmapDecoder;

/** Loads the photo of a cutout page. */
public final class CutoutPhotoLoader {
    private CutoutPhotoLoader() {
    }

    /**
     * Decodes {@code path} (a file path or content Uri) no larger than maxWidth x maxHeight, turned
     * upright; null when it can't be read.
     */
    public static Bitmap loadBitmap(String path, float maxWidth, float maxHeight, Context context) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            Bitmap bitmap = ExifBitmapDecoder.decodeBitmap(context, path, (int) maxWidth, (int) maxHeight);
            if (bitmap != null && bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
