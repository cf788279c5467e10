package app.crash.handler;

import crashreporter.core.handler.CrashListener;

/**
 * A part of the crash handling that may take a crash over ({@link #process}), adds to the report
 * ({@link #handleCrash}) and closes the screen once the reporter has started ({@link #finishActivity}).
 */
public abstract class ExceptionHandler implements CrashListener {

    /** HANDLED: the handler took care of the crash, which is passed on without a report. */
    public enum Result {
        HANDLED, CONTINUE
    }

    public Result process(Thread thread, Throwable throwable) {
        return Result.CONTINUE;
    }

    public void handleCrash(CrashInfo report, Thread thread, Throwable throwable) {
    }

    public void finishActivity() {
    }

    @Override
    public CrashListener.Result onHandle(Thread thread, Throwable throwable) {
        return process(thread, throwable) == Result.HANDLED ? CrashListener.Result.PASS : CrashListener.Result.KILL_AFTER_DELAY;
    }

    @Override
    public void onCrash(CrashInfo report, Thread thread, Throwable throwable) {
        handleCrash(report, thread, throwable);
    }

    @Override
    public void onStart() {
        finishActivity();
    }
}
