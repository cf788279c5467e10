package app.ads.camera.base;

import android.content.Context;

/** Short toasts (as {@link app.ads.camera.util.ToastUtil}). */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        app.ads.camera.util.ToastUtil.show(context, text);
    }
}
