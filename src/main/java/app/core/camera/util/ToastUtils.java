package app.core.camera.util;

/** Short toasts for the camera's pages (the base widget's). */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(android.content.Context context, int resId) {
        app.base.core.widget.ToastUtils.show(context, resId);
    }
}
