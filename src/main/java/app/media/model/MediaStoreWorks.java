package app.media.model;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The lite shell's works: edited pictures saved to the shared gallery (MediaStore) under
 * Pictures/CameraLite, and read back from there, newest first.
 */
public final class MediaStoreWorks {
    public static final String FOLDER = "CameraLite";

    /** One list for every caller; each call to list refills it in place. */
    private static final List<String> WORKS = new ArrayList<>();

    private MediaStoreWorks() {
    }

    /**
     * Saves the bitmap as a JPEG in the gallery and returns its entry; throws IllegalStateException
     * when the gallery refuses it.
     */
    public static Uri save(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        long now = System.currentTimeMillis();
        String name = "IMG_" + now + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000);
        values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
        values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
            dir.mkdirs();
            file = new File(dir, name);
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IllegalStateException("MediaStore refused " + name);
        }
        try (OutputStream out = file != null ? new FileOutputStream(file) : resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("cannot write " + uri);
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            throw new IllegalStateException(e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        }
        return uri;
    }

    /** The saved works as content Uri strings, newest first; the same list instance every call. */
    public static List<String> list(Context context) {
        List<String> found = new ArrayList<>();
        String selection;
        String[] args;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?";
            args = new String[]{Environment.DIRECTORY_PICTURES + "/" + FOLDER + "%"};
        } else {
            selection = MediaStore.Images.Media.DATA + " LIKE ?";
            args = new String[]{"%/" + Environment.DIRECTORY_PICTURES + "/" + FOLDER + "/%"};
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    found.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString());
                }
            }
        } catch (SecurityException ignored) {
            // Without read access the gallery shows none of the works.
        }
        synchronized (WORKS) {
            WORKS.clear();
            WORKS.addAll(found);
        }
        return WORKS;
    }
}
