package app.main.module.ui.device;

import android.content.res.Resources;

/** Screen traits pages adapt to. */
public final class ScreenConfig {
    /** Whether the screen has a cutout (notch) area that the top bar must clear. */
    public static final Check isEnabled = () -> {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id == 0) {
            return false;
        }
        // A status bar taller than 24dp means a notch lies behind it.
        return res.getDimensionPixelSize(id) > 24 * res.getDisplayMetrics().density + 0.5f;
    };

    private ScreenConfig() {
    }

    public interface Check {
        boolean check();
    }
}
