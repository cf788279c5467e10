package app.ui.immersive;

import lang.runtime.checks.Preconditions;

public final class ScreenshotGuard {
    public static final ScreenshotGuard INSTANCE = new ScreenshotGuard();

    /**
     * Only rejects a null screenshot and does nothing else with it.
     */
    public final void check(Screenshot sShot) {
        Preconditions.checkNotNull(sShot, "sShot");
    }
}
