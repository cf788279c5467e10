package app.util;

import android.content.res.Resources;

/** Sizes in dp to whole pixels, by the display's density. */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
