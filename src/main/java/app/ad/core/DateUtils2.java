package app.ad.core;

import java.util.Calendar;

/** Day arithmetic in the device's time zone. */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** Calendar days between two instants (milliseconds), never negative: 23:59 and 00:01 next day are 1 day apart. */
    public static int daysBetween(long first, long second) {
        long a = startOfDay(Math.min(first, second));
        long b = startOfDay(Math.max(first, second));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(a);
        int days = 0;
        while (cal.getTimeInMillis() < b) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    /** Today at {@code hour}:{@code minute}:{@code second}, in milliseconds; hour 24 is the coming midnight. */
    public static long toMillis(int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startOfDay(System.currentTimeMillis()));
        cal.add(Calendar.HOUR_OF_DAY, hour);
        cal.add(Calendar.MINUTE, minute);
        cal.add(Calendar.SECOND, second);
        return cal.getTimeInMillis();
    }

    /** Same as toMillis. */
    public static long timeAt(int hour, int minute, int second) {
        return toMillis(hour, minute, second);
    }

    private static long startOfDay(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** Whether two instants (milliseconds) fall on the same calendar day. */
    public static boolean isSameDay(long first, long second) {
        return startOfDay(first) == startOfDay(second);
    }
}
