package app.ads.camera.module.AnimationTypes.util;

import android.content.Context;

/** The display's density, taken once from a context, for sizes given in dp. */
public final class AppContext2 {
    private static AppContext2 display;

    public final float density;

    private AppContext2(float density) {
        this.density = density;
    }

    public static void init(Context context) {
        display = new AppContext2(context.getResources().getDisplayMetrics().density);
    }

    public static AppContext2 getDisplay() {
        return display;
    }

    /** Whole pixels for a size in dp, rounded. */
    public int dp(int dp) {
        return Math.round(dp * density);
    }
}
