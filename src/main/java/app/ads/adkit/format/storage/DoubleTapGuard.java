package app.ads.adkit.format.storage;

import app.cache.storage.Throttle;

/** Guards a panel's buttons against a double tap: a tap counts unless another came within 500 ms. */
public final class DoubleTapGuard {
    private DoubleTapGuard() {
    }

    public static boolean isAvailable() {
        return Throttle.allowShort();
    }
}
