/*
 * Forms a thin static front for CrashHandler: init installs the event tracker and, only on API
 * level 23 or lower, starts native ANR capture, while the other methods delegate directly.
 */
package app.crash.handler;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import app.cache8.CrashHandler;

public final class NativeCrashInit {
    public static void init(Application application, EventTracker tracker) {
        CrashHandler.setEventTracker(tracker);
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }

    public static void flushPending() {
        CrashHandler.flushPending();
    }

    public static boolean shouldIgnore(String marker) {
        return CrashHandler.shouldIgnore(marker);
    }

    public static void reportThrowable(Throwable throwable) {
        CrashHandler.reportCrash(throwable);
    }
}
