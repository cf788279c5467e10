package app.ads.camera.base;

import android.content.Context;

import app.media.DensityUtil;

/** Sizes of the home grid. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** {@code dp} in pixels of the screen of {@code context}. */
    public static float dpToPx(Context context, float dp) {
        return dp * DensityUtil.getDensity(context);
    }
}
