package app.core.base.util;

import android.content.Context;
import android.widget.Toast;

/** Short and long toasts from a text or a string resource; nothing is shown without a context. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showShort(Context context, String text) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** {@code duration} is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void showLong(Context context, String text, int duration) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), text,
                    duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
}
