package app.ads.camera.media;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Size;

/** Reads picture sizes from their files without decoding the pixels. */
public final class ImageSizeReader {
    private ImageSizeReader() {
    }

    /** The picture's width and height; null when the file is not a readable picture. */
    public static Size getImageSize(Context context, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new Size(options.outWidth, options.outHeight);
    }
}
