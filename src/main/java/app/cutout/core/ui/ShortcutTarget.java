package app.cutout.core.ui;

import app.widget.SplashActivity;

/** The screen a launcher-shortcut action opens: the app's start screen, which reads the "shortcutTag" extra. */
public final class ShortcutTarget {
    private ShortcutTarget() {
    }

    public static Class<?> getTargetClass() {
        return SplashActivity.class;
    }
}
