package app.cutout.core.ui;

import app.widget.SplashActivity;

/** The screen a launcher-shortcut action opens: the app's start screen, which reads the "shortcutTag" extra. */
public final class NetworkException {
    private NetworkException() {
    }

    public static Class<?> getTargetClass() {
        return SplashActivity.class;
    }
}
