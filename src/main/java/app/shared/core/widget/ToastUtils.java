package app.shared.core.widget;

import android.content.Context;

/** Short messages of the template page. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        app.base.core.widget.ToastUtils.show(context, text);
    }
}
