package app.logging.core;

/** A sink of log records; {@link #write} hands each record to {@link #doWrite}. */
public abstract class LogAppender {

    public final void write(int level, Thread thread, long timestamp, String tag, String msg, Throwable throwable) {
        doWrite(level, thread, timestamp, tag, msg, throwable);
    }

    public abstract void doWrite(int level, Thread thread, long timestamp, String tag, String msg, Throwable throwable);
}
