package app.notification.headsup.util;

import android.content.Context;

/** Sizes of the heads-up popup. */
public final class HeadsUpSizeUtil {
    private HeadsUpSizeUtil() {
    }

    /** {@code dp} in pixels of the screen of {@code context}, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
