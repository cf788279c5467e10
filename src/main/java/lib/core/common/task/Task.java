package lib.core.common.task;

/** The running piece of work behind a download. */
public class Task {
}
