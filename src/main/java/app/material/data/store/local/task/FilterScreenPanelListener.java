package app.material.data.store.local.task;

import app.ads.camera.module.base.listener.FilterClickListener;

/**
 * The filter screen's listener on its filter panel: a filter picked (ready to apply) is a state
 * change, the strength bar's move a progress.
 */
public abstract class FilterScreenPanelListener<T> implements FilterClickListener<T> {
    public abstract void onDownloadProgress(int progress);

    public abstract void onStateChanged(int state, T item);

    @Override
    public void onItemClick(int id, T item) {
        onStateChanged(id, item);
    }

    @Override
    public void onSeekProgress(int progress) {
        onDownloadProgress(progress);
    }
}
