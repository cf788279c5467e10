/*
 * Converts between dp and pixels using a Context's display metrics, and detaches views from their
 * parent ViewGroup.
 */
package app.ads.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class DisplayUtils {

    public static int dip2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 10 dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(final Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(final Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void removeSelf(final View view) {
        removeFromParent(view);
    }

    public static void removeFromParent(final View view) {
        if (view == null) {
            return;
        }
        // Views with no parent, or whose parent is not a ViewGroup, are left untouched.
        final ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(view);
        }
    }

    public static float getScreenHeightDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Avoids division by zero; a non-positive density treats pixels as dp.
        if (density <= 0){
            density = 1.0f;
        }
        // 1920 px at density 3 gives 640 + 0.5 = 640.5, returned as a float without truncation.
        return  ((float)context.getResources().getDisplayMetrics().heightPixels / density + 0.5f);
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0){
            density = 1.0f;
        }
        // Same derivation as the height, applied to widthPixels.
        return  ((float)context.getResources().getDisplayMetrics().widthPixels / density + 0.5f);
    }
}
