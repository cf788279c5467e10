/*
 * A process-wide singleton that posts Runnables, with optional delays, to a Handler on the main
 * looper and can remove them again.
 */
package app.cache.scheduler;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler {
    /**
     * Volatile together with the double check in getInstance creates one instance across threads
     * and skips locking once it exists.
     */
    public static volatile MainThreadScheduler instance;
    /**
     * Bound to the main looper, so posted Runnables run on the main thread whichever thread posts
     * them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadScheduler getInstance() {
        if (instance == null) {
            synchronized (MainThreadScheduler.class) {
                if (instance == null) {
                    instance = new MainThreadScheduler();
                }
            }
        }

        return instance;
    }

    public void post(Runnable runnable, long delayMillis) {
        this.handler.postDelayed(runnable, delayMillis);
    }

    public void cancel(Runnable runnable) {
        // Removes only the pending posts of this exact Runnable instance; a run already in
        // progress is not stopped.
        this.handler.removeCallbacks(runnable);
    }

    /** The same as getInstance. */
    public static MainThreadScheduler get() {
        return getInstance();
    }

    /** The same as post. */
    public void schedule(Runnable runnable, long delayMillis) {
        post(runnable, delayMillis);
    }
}
