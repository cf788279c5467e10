package app.image.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The display's metrics, taken from a context once the first view starts; density conversions. */
public final class DisplayUtil {
    public static DisplayMetrics metrics;

    private DisplayUtil() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
