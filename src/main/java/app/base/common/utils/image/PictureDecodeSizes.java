package app.base.common.utils.image;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes for decoding pictures to show.
 */
public final class PictureDecodeSizes {
    private PictureDecodeSizes() {
    }

    /**
     * The longest side worth decoding a picture at for this screen: twice the screen's longer
     * side, capped at 4096 pixels (the texture limit of most devices).
     */
    public static float getMaxDimension(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longer = Math.max(metrics.widthPixels, metrics.heightPixels);
        return Math.min(4096, Math.max(1024, longer * 2));
    }
}
