package app.lib.common.common.util;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a context may still take work such as an image load: not null, and not an activity that
 * is finishing or destroyed.
 */
public final class ContextCheck {
    private ContextCheck() {
    }

    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
