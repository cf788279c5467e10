package app.lite.core.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Size;

/** Sizes for the share page: dp to pixels, and a picture file's size. */
public final class SharePageSizeUtils {
    private SharePageSizeUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The picture's width and height read from its file, or null when it can't be read. */
    public static Size getImageSize(Context context, String path) {
        if (path == null || path.isEmpty()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        return new Size(options.outWidth, options.outHeight);
    }
}
