package app.util.display;

import android.content.res.Resources;

/** Density conversions against the system's display. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
