/*
 * Forwards each record to the Android logcat call that matches its level bit, passing tag, message
 * and throwable through unchanged, while thread and timestamp are ignored.
 */
package app.logging.core;

/**
 * This class implements a Log appender that prints the log records in Logcat.
 */

// android logcat:
public final class LogcatAppender extends LogAppender {

    public final static LogcatAppender INSTANCE = new LogcatAppender();

    @Override
    public void doWrite(int level, Thread thread, long timestamp, String tag, String msg, Throwable throwable) {
        // Level 32 shares the error priority with 16, and a level value not listed here is dropped
        // without output.
        switch (level) {
            case 32:
                android.util.Log.e(tag, msg, throwable);
                break;
            case 16:
                android.util.Log.e(tag, msg, throwable);
                break;
            case 4:
                android.util.Log.i(tag, msg, throwable);
                break;
            case 1:
                android.util.Log.v(tag, msg, throwable);
                break;
            case 8:
                android.util.Log.w(tag, msg, throwable);
                break;
            case 2:
                android.util.Log.d(tag, msg, throwable);
                break;
        }
    }
}
