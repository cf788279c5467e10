package app.internal.camera.camera.camera.display;

import android.content.Context;

/** Density conversions of the filter strip. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
