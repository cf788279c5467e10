package app.ads.camera.util;

import android.content.Context;

/** The same short toasts as {@link ToastUtil}, under the names other pages call them by. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        ToastUtil.show(context, text);
    }

    public static void show(Context context, int resId) {
        ToastUtil.show(context, resId);
    }

    public static void showToast(Context context, String text) {
        ToastUtil.show(context, text);
    }

    public static void showToast(Context context, int resId) {
        ToastUtil.show(context, resId);
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }
}
