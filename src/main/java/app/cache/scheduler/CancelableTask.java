/*
 * Runnable base whose run only marks the task cancelled, as isCancelled then reports.
 */
package app.cache.scheduler;

public abstract class CancelableTask implements Runnable {
    public boolean cancelled;

    public CancelableTask(String name) {
    }

    @Override
    public void run() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
