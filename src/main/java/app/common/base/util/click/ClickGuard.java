package app.common.base.util.click;

import android.os.SystemClock;

/** Drops a repeated tap: a tap counts only when the last one that counted is half a second past. */
public final class ClickGuard {
    private static final long INTERVAL_MS = 500L;
    private static long lastClick;

    private ClickGuard() {
    }

    public static synchronized boolean canClick() {
        return canClickAfter(INTERVAL_MS);
    }

    /** canClickAfter under the doodle cutout page's name. */
    public static boolean check(long intervalMs) {
        return canClickAfter(intervalMs);
    }

    /** As {@link #canClick()}, with the given interval in milliseconds. */
    public static synchronized boolean canClickAfter(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0L && now - lastClick < intervalMs) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
