package app.cache.util.common;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The device's time zone. */
public final class TimeZoneHelper {
    private TimeZoneHelper() {
    }

    /** The current offset from UTC, in the given unit. */
    public static long getTimeZoneOffset(TimeUnit unit) {
        return unit.convert(TimeZone.getDefault().getOffset(System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }
}
