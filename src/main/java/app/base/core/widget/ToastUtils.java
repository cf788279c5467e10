package app.base.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts of a text; empty texts are not shown. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** A toast of {@code duration} ({@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}). */
    public static void show(Context context, String text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }
    }

    public static void show(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
