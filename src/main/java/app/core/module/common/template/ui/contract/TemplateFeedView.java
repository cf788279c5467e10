package app.core.module.common.template.ui.contract;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.feed.model2.FeedBean;

/**
 * The home template feed page as its presenter sees it. Load results: TRUE a page came and more
 * may follow, FALSE there is no more, null with a message a failure.
 */
public interface TemplateFeedView {
    /** Shows the first page (append false) or adds a later one. */
    void setFeedList(List<FeedBean> feeds, boolean append);

    /** Replaces the rows in place, e.g. when the head row changed. */
    void updateFeed(List<FeedBean> feeds);

    /** The result of loading a later page. */
    void onLoadResult(Boolean success, String errorMsg);

    /** The result of reloading a page that already showed rows. */
    void onRetryResult(Boolean success, String errorMsg);

    /** The first page failed. */
    void onLoadError(String errorMsg);

    /** Asks the page to load again from the first page. */
    void onRefreshStart();

    /** The first page came empty. */
    void onEmpty();

    /** The first page came with rows. */
    void onDataLoaded();

    /** The first page is loading. */
    void onLoading();

    RecyclerView getRecycler();
}
