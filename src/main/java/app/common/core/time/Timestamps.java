package app.common.core.time;

import android.os.SystemClock;

/** The clock the delayed messages are timed by (a Handler's uptime). */
public final class Timestamps {
    private Timestamps() {
    }

    public static long getTimestamp() {
        return SystemClock.uptimeMillis();
    }
}
