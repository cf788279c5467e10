package sdk.ads.camera.media.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Rotates bitmaps.
 */
public final class Rotator {
    private Rotator() {
    }

    /** A copy of the bitmap turned clockwise by the degrees; a null bitmap stays null. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
