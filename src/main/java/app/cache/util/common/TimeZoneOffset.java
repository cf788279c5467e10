package app.cache.util.common;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The local time zone's current offset from UTC. */
public final class TimeZoneOffset {
    private TimeZoneOffset() {
    }

    public static long getOffset(TimeUnit unit) {
        int offsetMillis = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return unit.convert(offsetMillis, TimeUnit.MILLISECONDS);
    }
}
