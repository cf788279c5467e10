package app.core.base.feature.storage;

import android.os.Build;

/**
 * What the device lets the app's pages do with the system bars.
 */
public final class TranslucentBarSupport {
    public static final TranslucentBarSupport INSTANCE = new TranslucentBarSupport();

    private TranslucentBarSupport() {
    }

    /** Whether a page can draw under a translucent status bar (Android 4.4 and later). */
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
