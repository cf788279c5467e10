package app.cache.storage;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

/**
 * Registers a saved picture file with the system gallery (MediaStore), recording its size and
 * orientation so the gallery shows it without scanning it first.
 */
public final class GalleryInserter {
    private static final String TAG = "GalleryInserter";

    private GalleryInserter() {
    }

    /**
     * Adds {@code file} to the gallery. width and height are the stored pixel size, orientation
     * the clockwise degrees it must turn to stand upright. Returns the new entry, or null when the
     * file is missing or the gallery refuses it.
     */
    public static Uri insertImage(File file, Context context, int width, int height, int orientation) {
        if (file == null || context == null || !file.exists()) {
            return null;
        }
        long now = System.currentTimeMillis();
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        values.put(MediaStore.Images.Media.ORIENTATION, orientation);
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Log.w(TAG, "insert " + file, e);
            return null;
        }
    }

    /**
     * As {@link #insertImage(File, Context, int, int, int)}; a mirrored picture is already flipped
     * in its pixels, so it is recorded like any other.
     */
    public static Uri insertImage(File file, Context context, int width, int height, int orientation, boolean mirrored) {
        return insertImage(file, context, width, height, orientation);
    }

    public static Uri insert(File file, Context context, int width, int height, int orientation) {
        return insertImage(file, context, width, height, orientation);
    }

    public static Uri save(File file, Context context, int width, int height, int orientation) {
        return insertImage(file, context, width, height, orientation);
    }

    public static Uri save(File file, Context context, int width, int height, int orientation, boolean mirrored) {
        return insertImage(file, context, width, height, orientation, mirrored);
    }
}
