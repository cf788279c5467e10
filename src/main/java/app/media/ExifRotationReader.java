package app.media;

import androidx.exifinterface.media.ExifInterface;

/** Reads picture metadata kept in the file itself. */
public final class ExifRotationReader {
    private ExifRotationReader() {
    }

    /** The clockwise rotation in degrees (0, 90, 180, 270) stored in the picture's EXIF orientation; 0 when unreadable. */
    public static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            return exif.getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }
}
