package app.cutout.core.ui.common;

import android.os.Build;

/** Layout settings of the cutout pages: enabled where the pages draw under the status bar. */
public final class LayoutConfig {
    public static final LayoutConfig INSTANCE = new LayoutConfig();

    private LayoutConfig() {
    }

    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
