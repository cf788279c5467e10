package app.core.main.base.display;

import android.content.Context;

import app.media.DensityUtil;

/** The screen's size, as the feed cells read it. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}
