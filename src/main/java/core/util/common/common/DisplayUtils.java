package core.util.common.common;

import android.content.res.Resources;

/**
 * dp to pixels at the system display's density.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
