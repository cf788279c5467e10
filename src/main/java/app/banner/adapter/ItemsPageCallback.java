package app.banner.adapter;

import java.util.List;

import app.banner.feed.ListItem;

public interface ItemsPageCallback extends RefreshLoadMoreListener {
    /**
     * Called with a page of items; hasMore tells whether another page can still be requested.
     */
    void onItemsLoaded(List<? extends ListItem> items, boolean hasMore);
}
