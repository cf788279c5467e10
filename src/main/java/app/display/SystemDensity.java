package app.display;

import android.content.res.Resources;

/** Density conversion against the system's display. */
public final class SystemDensity {
    private SystemDensity() {
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
