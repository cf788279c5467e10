package app.core.common.util.screen;

import android.content.Context;

/** Screen sizes. */
public final class Picture {
    private Picture() {
    }

    /** The screen's width in pixels. */
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
