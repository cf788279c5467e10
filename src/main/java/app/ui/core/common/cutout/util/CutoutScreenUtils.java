package app.ui.core.common.cutout.util;

import android.content.Context;

/** Screen sizes of the cutout pages. */
public final class CutoutScreenUtils {
    private CutoutScreenUtils() {
    }

    /** The status bar's height in pixels; 0 where the system names none. */
    public static int getStatusHeight(Context context) {
        return app.ui.effect.view.FullScreenWindowUtils.getStatusBarHeight(context);
    }
}
