package app.base.common;

import android.content.res.Resources;

/** Dimension helper of the material tab panel. */
public final class AppUtil {
    private AppUtil() {
    }

    /** The given dp in pixels of the display. */
    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
