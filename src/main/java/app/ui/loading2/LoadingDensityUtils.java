package app.ui.loading2;

import android.content.Context;

/** Density conversion for the loading drawables. */
public final class LoadingDensityUtils {
    private LoadingDensityUtils() {
    }

    /** Converts dp to whole pixels at the context's display density, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
