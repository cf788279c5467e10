package app.photo.editor.core.download.manager.task.impl;

/** A resource download under its key; an unfinished one can be marked pending to be (re)started. */
public class DownloadTask {
    public int id;
    public String key;
    public boolean finished;
    public boolean pending;

    public String getKey() {
        return key;
    }

    public boolean isFinished() {
        return finished;
    }

    public void markPending(boolean pending) {
        this.pending = pending;
    }
}
