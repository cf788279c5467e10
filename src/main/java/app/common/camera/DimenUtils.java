package app.common.camera;

import android.content.res.Resources;

/** Density conversions by the system's display metrics (no context at hand). */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
