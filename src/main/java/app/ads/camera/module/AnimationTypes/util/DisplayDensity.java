package app.ads.camera.module.AnimationTypes.util;

import android.content.Context;

/** The display's density, taken once from a context, for sizes given in dp. */
public final class DisplayDensity {
    private static DisplayDensity display;

    public final float density;

    private DisplayDensity(float density) {
        this.density = density;
    }

    public static void init(Context context) {
        display = new DisplayDensity(context.getResources().getDisplayMetrics().density);
    }

    public static DisplayDensity getDisplay() {
        return display;
    }

    /** Whole pixels for a size in dp, rounded. */
    public int dp(int dp) {
        return Math.round(dp * density);
    }
}
