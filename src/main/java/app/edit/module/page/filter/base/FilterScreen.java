package app.edit.module.page.filter.base;

import app.internal.camera.camera.camera.util.FilterStripItem;

/** The host of the filter screen: told of the filter picked and of its strength. */
public interface FilterScreen {
    void onShow();

    /** A filter is picked, at {@code progress} (0..100) of its strength. */
    void onItemChanged(FilterStripItem filter, int progress);

    void onFilterProgress(FilterStripItem filter, int progress);

    void onProgressStart();

    void onProgressEnd();
}
