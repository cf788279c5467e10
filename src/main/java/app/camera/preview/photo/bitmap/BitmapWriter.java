package app.camera.preview.photo.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.OutputStream;

/** Writes a taken picture as a JPEG, turned upright by the device orientation first. */
public final class BitmapWriter {
    private BitmapWriter() {
    }

    public static void writeBitmap(Bitmap bitmap, OutputStream out, int orientation, int width, int height) {
        Bitmap upright = bitmap;
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            upright = Bitmap.createBitmap(bitmap, 0, 0, Math.min(width, bitmap.getWidth()),
                    Math.min(height, bitmap.getHeight()), matrix, true);
        }
        upright.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (upright != bitmap) {
            upright.recycle();
        }
    }
}
