package app.ads.camera.base;

import android.content.Context;

/** Density-independent sizes in pixels. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
