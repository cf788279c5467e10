package app.ui.preview.feed;

import java.util.List;

import app.feed.model2.FeedBean;

/**
 * A page that shows a paged feed: it receives each loaded page and the outcome of every load.
 */
public interface LoadMoreView {
    /** A page of items arrived; {@code hasMore} tells whether another page can be asked for. */
    void onItemsLoaded(List<FeedBean> list, boolean hasMore);

    /** TRUE: the feed is complete; FALSE: there is no data; null: the load failed with {@code msg}. */
    void onLoadResult(Boolean complete, String msg);

    /** Outcome of a template reload: TRUE loaded, FALSE empty, null failed; {@code msg} on error. */
    void onTemplatesLoaded(Boolean loaded, String msg);

    /** The first visible feed position changed. */
    void onPositionChanged(int position);
}
