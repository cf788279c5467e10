package app.common.camera.camera.camera.widget;

import app.core.camera.resource.material.cutout.page.item.ResourceItem;

/** A resource tab page as its list hears it: a refresh asked for, the tab changed, the page shown. */
public interface ResourceTabPageListener {
    void onRefreshRequested();

    void onTabChanged(int tabIndex, int index, String tabName, ResourceItem item);

    void onPageShown();
}
