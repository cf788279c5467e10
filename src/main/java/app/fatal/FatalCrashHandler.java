package app.fatal;

import app.log.Logger;

/** Last step for a crash the app handles itself: the crash goes into the crash log before the process ends. */
public final class FatalCrashHandler {
    private FatalCrashHandler() {
    }

    public static void handleFatal(Throwable throwable) {
        Logger.log(throwable);
    }
}
