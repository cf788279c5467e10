/*
 * Declares crash hooks: onCrash gets the thread and throwable and returns a boolean.
 */
package app.crash.handler;

public interface CrashCallback {
    boolean onCrash(Thread thread, Throwable throwable);

    void onFinish();
}
