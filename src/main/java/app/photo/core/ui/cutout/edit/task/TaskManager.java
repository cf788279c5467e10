package app.photo.core.ui.cutout.edit.task;

/** Holds the editor's pending task (waiting for a reward) and resumes it once. */
public final class TaskManager {
    public static final TaskManager INSTANCE = new TaskManager();

    public Runnable pending;
    public Object listener;

    private TaskManager() {
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void resumePending() {
        Runnable task = pending;
        pending = null;
        if (task != null) {
            task.run();
        }
    }
}
