package app.res.ui.icons;

import com.mmxjandroid.txcameracts.R;

/**
 * Icons of the app's system surfaces.
 */
public final class ImageResources {
    private ImageResources() {
    }

    /** The small (status bar) icon of the app's notifications. */
    public static int getNotificationIcon() {
        return R.drawable.a8h;
    }
}
