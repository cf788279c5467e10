package app.cutout.studio.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the studio editor. */
public class ToastUtils {
    public static void show(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
