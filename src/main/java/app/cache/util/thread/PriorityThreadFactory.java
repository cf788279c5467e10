/*
 * Thread factory that names threads with a running counter and sets a fixed process-level priority
 * on each thread once it starts.
 */
package app.cache.util.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;
    public final AtomicInteger threadCount = new AtomicInteger();

    public PriorityThreadFactory(String str, int i) {
        this.name = str;
        this.priority = i;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Names run name-0, name-1 and so on; the counter is atomic, so concurrent calls never
        // reuse a number.
        return new Thread(runnable, name + "-" + threadCount.getAndIncrement()) {
            @Override
            public void run() {
                // Process.setThreadPriority applies to the calling thread, so it must run inside
                // the new thread rather than in newThread.
                Process.setThreadPriority(PriorityThreadFactory.this.priority);
                super.run();
            }
        };
    }
}
