package app.common.ads.utils;

import android.content.Context;

/** Short messages of the ad code. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showMessage(Context context, int resId) {
        if (context != null) app.base.core.widget.ToastUtils.show(context, resId);
    }
}
