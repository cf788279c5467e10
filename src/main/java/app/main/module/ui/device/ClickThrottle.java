package app.main.module.ui.device;

import android.os.SystemClock;

/** Drops a tap that comes too soon after the last accepted one. */
public final class ClickThrottle {
    public static final long INTERVAL_MS = 500L;
    private static long lastClick = -INTERVAL_MS;

    private ClickThrottle() {
    }

    /** True, and the tap counts, when at least INTERVAL_MS passed since the last accepted tap. */
    public static synchronized boolean isAllowed() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
