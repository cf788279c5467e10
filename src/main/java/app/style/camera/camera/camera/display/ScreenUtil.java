package app.style.camera.camera.camera.display;

import android.content.Context;

/** Density conversions of the cut filter strip. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
