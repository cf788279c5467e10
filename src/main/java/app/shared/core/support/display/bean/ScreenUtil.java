package app.shared.core.support.display.bean;

import android.content.Context;

/** Sizes of the template page. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return app.media.DensityUtil.dp2px(context, dp);
    }
}
