/*
 * Builds one text line per log record: a one-letter level, a local date-time with zero-padded
 * milliseconds, the thread name, the tag and the message, followed by a stack trace when a
 * throwable is given. levelName supplies the letter that starts each line.
 */
package app.logging.core;

import android.text.format.Time;
import android.util.Log;

/**
 * This class is used to format a log record into a string message.
 */

public final class LogFormatter {
    public static final LogFormatter INSTANCE = new LogFormatter();

    public LogFormatter() {
    }

    /**
     * Milliseconds are padded to three digits by hand because the Time pattern only reaches
     * seconds, so 7 becomes "007", 45 becomes "045" and 123 stays "123".
     */
    public String format(int level, Thread thread, long timestamp, String tag, String msg, Throwable throwable) {
        long ms = timestamp % 1000L;
        Time time = new Time();
        time.set(timestamp);

        StringBuilder sb = new StringBuilder();
        sb.append(levelName(level));
        sb.append('/');
        sb.append(time.format("%Y-%m-%d %H:%M:%S"));
        sb.append('.');

        if (ms < 10L) {
            sb.append("00");
        } else if (ms < 100L) {
            sb.append('0');
        }
        sb.append(ms);
        sb.append(' ');
        sb.append('[');
        if (thread == null) {
            sb.append("N/A");
        } else {
            sb.append(thread.getName());
        }
        sb.append(']');
        sb.append('[').append(tag).append(']');
        sb.append(' ').append(msg).append('\n');
        if (throwable != null) {
            sb.append("* Exception : \n");
            sb.append(Log.getStackTraceString(throwable)).append('\n');
        }
        return sb.toString();
    }

    /**
     * Level values are single bits from 1 to 32 that map to V, D, I, W, E and A; any other value,
     * including combined bits, yields "-".
     */
    public final String levelName(int level) {
        switch (level) {
            case 1:
                return "V";
            case 16:
                return "E";
            case 8:
                return "W";
            case 4:
                return "I";
            case 2:
                return "D";
            case 32:
                return "A";
            default:
                return "-";
        }
    }
}
