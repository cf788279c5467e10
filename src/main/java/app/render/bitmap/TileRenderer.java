package app.render.bitmap;

import app.base.callback.BaseListener;
import app.render.bitmap.core.ui.model.DownloadTask;

/**
 * Renderer that holds a DownloadTask and exposes start, stop, reset, count and limit controls.
 */
public interface TileRenderer extends BaseListener {
    void start();

    DownloadTask getTask();

    void setCount(int value);
    void reset();
    void setLimit(int value);
    void stop();

    void setTask(DownloadTask task);

    void onDone();
}
