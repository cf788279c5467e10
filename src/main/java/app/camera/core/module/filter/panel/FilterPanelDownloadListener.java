package app.camera.core.module.filter.panel;

import app.filter.cache.FilterItem;

/**
 * Hears the download of a filter of the filter panel.
 */
public interface FilterPanelDownloadListener {

    /** The filter's state or progress changed. */
    void onFilterChanged(FilterItem filter);

    /** A download of the filter starts. */
    void onFilterStarted(FilterItem filter);

    /** The download failed; filter may be null when it is no longer known. */
    void onFilterDone(FilterItem filter);
}
