package app.core.common.util.display;

import android.content.Context;
import android.os.Build;

/**
 * Whether pages use the immersive look: a see-through status bar with dark icons, which needs
 * Android 6.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static boolean isImmersionEnabled(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
