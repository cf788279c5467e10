package app.crash.handler;

import crashreporter.core.handler.CrashListener;

/** A crash listener that only adds to the report: the crash goes on to be reported. */
public abstract class ReportingCrashListener implements CrashListener {

    public void handleCrash(CrashInfo report, Thread thread, Throwable throwable) {
    }

    @Override
    public Result onHandle(Thread thread, Throwable throwable) {
        return Result.KILL_AFTER_DELAY;
    }

    @Override
    public void onCrash(CrashInfo report, Thread thread, Throwable throwable) {
        handleCrash(report, thread, throwable);
    }

    @Override
    public void onStart() {
    }
}
