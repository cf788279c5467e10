package album.ui;

import app.gallery.guide.item.common.PageScrollCallback;

public interface PagerCallback extends PageScrollCallback {

    /**
     * Lets the pager ask whether scrolling is currently allowed before it moves.
     */
    boolean isScrollable();

    void onScroll(int position);
}
