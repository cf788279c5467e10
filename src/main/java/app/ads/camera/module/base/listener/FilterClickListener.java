package app.ads.camera.module.base.listener;

/** Hears the filter panel: a filter picked (ready to apply) and the strength bar moved. */
public interface FilterClickListener<T> extends app.core.common.common.common.support.FilterApplyListener {
    void onItemClick(int id, T item);

    void onSeekProgress(int progress);
}
