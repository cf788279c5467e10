package app.ads.camera.module.utils;

import android.content.Context;

/** Density conversions. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
