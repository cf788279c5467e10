package app.media.core.camera.util;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Reads a JPEG's EXIF rotation. */
public final class ExifUtils {
    private ExifUtils() {
    }

    /** The clockwise rotation in degrees (0, 90, 180, 270) that the picture's EXIF asks for. */
    public static int getOrientation(byte[] data) {
        if (data == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(new ByteArrayInputStream(data))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
