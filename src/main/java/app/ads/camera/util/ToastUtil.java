package app.ads.camera.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of a text or a string resource; nothing without a context. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }
}
