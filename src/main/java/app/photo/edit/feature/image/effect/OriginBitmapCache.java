package app.photo.edit.feature.image.effect;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/** Keeps the picture without watermark in the app's cache. */
public final class OriginBitmapCache {

    /** Writes {@code bitmap} (PNG or JPEG) to a new cache file; its path, or "" when it fails. */
    public static String saveBitmap(Context context, Bitmap bitmap, boolean isPng) {
        if (context == null || bitmap == null) {
            return "";
        }
        File file = new File(context.getCacheDir(), "origin_" + System.currentTimeMillis() + (isPng ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
