package app.ads.camera.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts by string resource. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
}
