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

    /** A short toast of the string resource {@code resId}. */
    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    /** The same as {@link #show(Context, int)}, under the name the guides call. */
    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void show(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
