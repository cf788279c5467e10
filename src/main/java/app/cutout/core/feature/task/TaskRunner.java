package app.cutout.core.feature.task;

/** Runs the studio's layout tasks. */
public class TaskRunner {
    /** Hears a layout task's end. */
    public interface Callback {
    }
}
