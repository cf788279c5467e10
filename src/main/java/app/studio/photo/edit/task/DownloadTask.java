package app.studio.photo.edit.task;

import app.studio.photo.edit.material.model.data.item.AppContext2;

/** A background item picked for the studio (index "1" or "3"), kept until confirmed. */
public class DownloadTask {
    public final String index;
    public final AppContext2 item;

    public DownloadTask(String index, AppContext2 item) {
        this.index = index;
        this.item = item;
    }
}
