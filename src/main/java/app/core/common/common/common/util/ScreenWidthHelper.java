package app.core.common.common.common.util;

import android.content.Context;

/** Screen size of the material tab panel. */
public final class ScreenWidthHelper {
    private ScreenWidthHelper() {
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
