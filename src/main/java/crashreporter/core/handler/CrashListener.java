package crashreporter.core.handler;

import app.crash.handler.CrashInfo;

/**
 * Takes part in handling an uncaught exception: decides how the process ends, adds to the
 * report, and hears when the reporter has started.
 */
public interface CrashListener {

    /** How the process ends: killed at once, killed after the report is on its way, or the crash is passed on. */
    enum Result {
        KILL, KILL_AFTER_DELAY, PASS
    }

    Result onHandle(Thread thread, Throwable throwable);

    void onCrash(CrashInfo report, Thread thread, Throwable throwable);

    void onStart();
}
