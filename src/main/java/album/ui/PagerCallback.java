package album.ui;

import app.gallery.guide.item.common.PageScrollCallback;

public interface PagerCallback extends PageScrollCallback {

    /**
     * Whether the photos have been loaded since the page asked for them.
     */
    boolean isDataChanged();

    void onItemClick(int position);
}
