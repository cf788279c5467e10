package app.core.common.util.screen;

import android.content.Context;

/** Screen sizes. */
public final class ScreenSizes {
    private ScreenSizes() {
    }

    /** The screen's width in pixels. */
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
