package app.album.common;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** Sizes for loading a photo to show it. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The size a local photo of that many bytes is loaded at to fill the screen: the screen's size. */
    public static Point calculateSize(long size, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
