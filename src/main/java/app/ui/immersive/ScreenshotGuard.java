/*
 * Singleton whose check only asserts that sShot is non-null, throwing NullPointerException
 * otherwise.
 */
package app.ui.immersive;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotGuard {
    public static final ScreenshotGuard INSTANCE = new ScreenshotGuard();

    public final void check(Screenshot sShot) {
        Intrinsics.checkNotNull(sShot, "sShot");
    }
}
