package app.util.camera;

import android.content.res.Resources;

/** Sizes in dp to whole pixels, by the display's density. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
