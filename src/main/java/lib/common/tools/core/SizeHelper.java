package lib.common.tools.core;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts sizes in dp to whole pixels for the device's display.
 */
public final class SizeHelper {
    private SizeHelper() {
    }

    public static int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                Resources.getSystem().getDisplayMetrics());
    }
}
