package app.core.module.common.template.ui.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.codec.ApiException;
import app.codec.PagedListResponse;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import app.core.module.common.analytics.EventTracker;
import app.core.module.common.template.ui.contract.TemplateFeedView;
import app.core.module.ui.BaseFeedPresenter;
import app.feed.model2.FeedBean;
import app.feed.page.FeedPageLoader;

import bolts.Task;

/**
 * Presenter of the home template feed: loads the feed from the template server page by page
 * (FeedPageLoader, first page 0) off the main thread and shows each page on the feed page;
 * a category row's link opens its page.
 */
public final class TemplatePagedFeedPresenter extends BaseFeedPresenter<TemplateFeedView> {
    public final List<FeedBean> items = new ArrayList<>();
    /** The last page shown; -1 before the first. */
    public long page = -1;
    public boolean end;
    public boolean loading;
    public boolean resumed;
    /** Bumped by every first-page load so that an older answer still on its way is dropped. */
    public int generation;
    public int bannerPosition;

    /** Loads the feed again from its first page. */
    public void refresh() {
        loadFirst();
    }

    public void loadFirst() {
        final int token = ++generation;
        final boolean hadItems = !items.isEmpty();
        loading = true;
        TemplateFeedView view = getView();
        if (view != null && !hadItems) {
            view.onLoading();
        }
        Task.callInBackground(() -> FeedPageLoader.INSTANCE.loadPage(0L, null)).continueWith(task -> {
            if (token != generation) {
                return null;
            }
            loading = false;
            TemplateFeedView target = getView();
            if (task.isFaulted()) {
                String message = messageOf(task.getError());
                if (target != null) {
                    if (hadItems) {
                        target.onRetryResult(null, message);
                    } else {
                        target.onLoadError(message);
                    }
                }
                return null;
            }
            PagedListResponse<FeedBean> result = task.getResult();
            List<FeedBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
            items.clear();
            items.addAll(list);
            page = 0;
            end = result.isEnd();
            if (target == null) {
                return null;
            }
            if (list.isEmpty()) {
                if (hadItems) {
                    target.setFeedList(new ArrayList<>(items), false);
                    target.onRetryResult(Boolean.FALSE, null);
                } else {
                    target.onEmpty();
                }
                return null;
            }
            target.onDataLoaded();
            target.setFeedList(new ArrayList<>(items), false);
            target.onLoadResult(end ? Boolean.FALSE : Boolean.TRUE, null);
            if (hadItems) {
                target.onRetryResult(Boolean.TRUE, null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Loads the page after the last one shown, unless one is loading or the feed has ended. */
    public void loadNext() {
        TemplateFeedView view = getView();
        if (loading) {
            return;
        }
        if (page < 0) {
            loadFirst();
            return;
        }
        if (end) {
            if (view != null) {
                view.onLoadResult(Boolean.FALSE, null);
            }
            return;
        }
        final int token = generation;
        final long next = page + 1;
        loading = true;
        Task.callInBackground(() -> FeedPageLoader.INSTANCE.loadPage(next, null)).continueWith(task -> {
            if (token != generation) {
                return null;
            }
            loading = false;
            TemplateFeedView target = getView();
            if (task.isFaulted()) {
                if (target != null) {
                    target.onLoadResult(null, messageOf(task.getError()));
                }
                return null;
            }
            PagedListResponse<FeedBean> result = task.getResult();
            List<FeedBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
            page = next;
            end = result.isEnd() || list.isEmpty();
            items.addAll(list);
            if (target != null) {
                if (!list.isEmpty()) {
                    target.setFeedList(list, true);
                }
                target.onLoadResult(end ? Boolean.FALSE : Boolean.TRUE, null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onReload() {
        loadFirst();
    }

    public void onResume() {
        resumed = true;
        // A feed that failed or came empty while the page was away is asked for again.
        if (!loading && page >= 0 && items.isEmpty()) {
            loadFirst();
        }
    }

    public void onPause() {
        resumed = false;
    }

    /** A paged head row shows another page. */
    public void onPageChanged(int selectedPosition) {
        bannerPosition = selectedPosition;
        EventTracker.logEventDetailed("template_feeds_page", null, null, null, null, "banner", null, "home_page", String.valueOf(selectedPosition), null, null, 1790, null);
    }

    /** A row's link was tapped: the app opens the page it names. */
    public void onTag(String tag) {
        TemplateFeedView view = getView();
        RecyclerView recycler = view == null ? null : view.getRecycler();
        Context context = recycler == null ? null : recycler.getContext();
        if (context == null || tag == null || tag.isEmpty()) {
            return;
        }
        SharedDeepLinkHandler.INSTANCE.openDeepLink(tag, context, "template_feeds_page");
    }

    private static String messageOf(Exception error) {
        if (error instanceof ApiException) {
            String msg = ((ApiException) error).getMsg();
            if (msg != null && !msg.isEmpty()) {
                return msg;
            }
        }
        String message = error == null ? null : error.getMessage();
        return message == null || message.isEmpty() ? String.valueOf(error) : message;
    }
}
