/*
 * Plain mutable record: a URL, a task, three boolean flags and three int counters, with no logic.
 */
package sdk.internal.data.net.api.model;

public class DownloadTask {
    public String url;
    public lib.core.common.task.Task task;
    public boolean cancelled;
    public boolean paused;
    public boolean done;
    public int progress;
    public int total;
    public int retries;
}
