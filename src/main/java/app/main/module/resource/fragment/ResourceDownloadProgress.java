package app.main.module.resource.fragment;

import app.main.module.resource.fragment.data.sticker.model.AppContext2;

/** A sticker download in flight in a resource tab: its row, the sticker and its progress. */
public final class ResourceDownloadProgress {
    private final int position;
    private final AppContext2 task;
    private int progress;

    public ResourceDownloadProgress(int position, AppContext2 task, int progress) {
        this.position = position;
        this.task = task;
        this.progress = progress;
    }

    public int position() {
        return position;
    }

    public AppContext2 task() {
        return task;
    }

    public int progress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
