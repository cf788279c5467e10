package app.cache.storage;

import android.content.Context;

/** Density conversions. */
public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A corner radius given in dp, in pixels for this context. */
    public static float setCornerRadius(Context context, float radiusDp) {
        return dpToPx(context, radiusDp);
    }

    public static float dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** {@code dp} in pixels, under the template head list's name. */
    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
