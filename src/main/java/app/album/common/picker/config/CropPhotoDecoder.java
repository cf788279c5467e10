package app.album.common.picker.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the picked photo for the crop step, scaled down to a size the screen can show and
 * turned upright.
 */
public final class CropPhotoDecoder {
    public static final CropPhotoDecoder Companion = new CropPhotoDecoder();

    private String lastPath;
    private int lastRotation;

    private CropPhotoDecoder() {
    }

    private static InputStream open(Context context, String path) throws IOException {
        if (path.startsWith("content:") || path.startsWith("file:")) {
            return context.getContentResolver().openInputStream(Uri.parse(path));
        }
        return new java.io.FileInputStream(path);
    }

    /**
     * The photo at path (a file path or a content/file Uri), sampled down by powers of two until
     * its longer side is at most maxSide; null when it cannot be read. config 0 decodes ARGB_8888.
     */
    public Bitmap decodeBitmap(Context context, String path, int maxSide, int config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (maxSide > 0 && longer / sample > maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = config == 0 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap;
        try (InputStream in = open(context, path)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        int rotation = 0;
        try (InputStream in = open(context, path)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            lastPath = path;
            lastRotation = rotation;
        }
        return bitmap;
    }

    /** The last decoded photo turned by its EXIF orientation; the bitmap itself when upright. */
    public Bitmap fixRotation(Bitmap bitmap) {
        int rotation;
        synchronized (this) {
            rotation = lastRotation;
        }
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
