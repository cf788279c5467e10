package app.cache.report.download;

import bolts.Continuation;
import bolts.Task;

/** Continuations of the download tasks. */
public final class TaskCallbacks {

    /** Runs when a task has ended, however it ended. */
    public abstract static class Completion implements Continuation<Object, Object> {
        public abstract Object onCompleted(Task task);

        @Override
        public Object then(Task<Object> task) {
            return onCompleted(task);
        }
    }
}
