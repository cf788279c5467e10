package app.ads.camera.image.edit;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to a file as JPEG. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Returns false when the file can't be written. */
    public static boolean compressToFile(Context context, Bitmap bitmap, String path, int quality) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
