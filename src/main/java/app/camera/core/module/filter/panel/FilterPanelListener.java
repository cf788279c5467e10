package app.camera.core.module.filter.panel;

import app.filter.cache.FilterItem;

/**
 * What the camera's filter panel tells its page.
 */
public interface FilterPanelListener {

    /** The filter to apply to the camera now. */
    void onFilterSelected(FilterItem filter);

    /**
     * The panel's selection moved to filter at position; fromScroll is true while the pager is
     * scrolled, panelOpen while the panel is shown.
     */
    void onFilterPicked(FilterItem filter, int position, boolean fromScroll, boolean panelOpen);

    void onPanelOpened();

    void onPanelClosed();

    /** The shutter was tapped. */
    void onShutterTap();
}
