package app.render.bitmap;

import app.base.callback.BaseListener;
import app.render.bitmap.core.ui.model.DownloadTask;

/**
 * Source that holds a DownloadTask and signals completion through onDone.
 */
public interface TileSource extends BaseListener {
    DownloadTask getTask();

    void setTask(DownloadTask task);

    void onDone();
}
