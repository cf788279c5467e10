/*
 * Runs a Callable on the Android main thread, directly and synchronously when already there,
 * otherwise posted through the Bolts UI-thread executor.
 */
package app.common;

import android.os.Looper;

import bolts.Task;

import java.util.concurrent.Callable;

public class MainThreadUtils {

    public static void runOnMainThread(Callable callable) {
        if (isMainThread()) {
            try {
                // Any exception from the callable is swallowed here; on the posted path the Task
                // is dropped, so the caller gets no result either.
                callable.call();
            } catch (Exception e) {
                // do nothing
            }
        } else {
            Task.call(callable, Task.UI_THREAD_EXECUTOR);
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
