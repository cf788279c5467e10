package app.core.common.common.common.util;

import android.content.Context;

/** Screen size of the material tab panel. */
public final class AdStyle {
    private AdStyle() {
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
