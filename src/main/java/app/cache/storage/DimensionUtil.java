package app.cache.storage;

import android.content.Context;

/** Density conversions. */
public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
