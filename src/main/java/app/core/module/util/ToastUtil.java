package app.core.module.util;

import android.content.Context;
import android.widget.Toast;

/** Short messages of the cutout editor module. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
