package app.photo.core.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the photo pages. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showResource(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
