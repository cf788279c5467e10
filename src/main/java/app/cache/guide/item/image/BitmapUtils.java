package app.cache.guide.item.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps to files.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Saves bitmap to path as a JPEG of the given quality (PNG when jpeg is false); true when the
     * file was written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path, boolean jpeg, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
