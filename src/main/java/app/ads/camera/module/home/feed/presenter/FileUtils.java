package app.ads.camera.module.home.feed.presenter;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.home.feed.contract.Picture;
import app.codec.ApiException;
import app.codec.ApiResult;
import app.core.common.feature.deeplink.AppContext2;
import app.core.module.ui.BaseFeedPresenter;
import app.feed.model2.FeedBean;
import app.feed.page.FeedPageLoader;
import app.material.model.MaterialBean;
import app.router.UriRouter;
import bolts.Task;

/**
 * Presenter of the camera home's feed page: loads the feed from the template server page by page
 * (FeedPageLoader, first page 0) off the main thread and shows all pages loaded so far; a tapped
 * material opens its template page, a tapped link the page it names.
 */
public final class FileUtils extends BaseFeedPresenter<Picture> {
    public final List<FeedBean> items = new ArrayList<>();
    /** The last page shown; -1 before the first. */
    public long page = -1;
    public boolean end;
    public boolean loading;
    public boolean resumed;
    /** Bumped by every first-page load so that an older answer still on its way is dropped. */
    public int generation;

    /** The page is first shown: the feed loads from its first page. */
    public void onStart() {
        loadFirst();
    }

    /** Loads the feed again from its first page (the page's refresh). */
    public void refresh() {
        loadFirst();
    }

    @Override
    public void onReload() {
        loadFirst();
    }

    /** The list asks for more: the page after the last one shown, or the first when none is. */
    public void onRefresh() {
        Picture view = getView();
        if (loading) {
            return;
        }
        if (page < 0) {
            loadFirst();
            return;
        }
        if (end) {
            if (view != null) {
                view.onLoadStatus(Boolean.FALSE, null);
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
            Picture target = getView();
            if (task.isFaulted()) {
                if (target != null) {
                    target.onLoadStatus(null, messageOf(task.getError()));
                }
                return null;
            }
            ApiResult<FeedBean> result = task.getResult();
            List<FeedBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
            page = next;
            end = result.isEnd() || list.isEmpty();
            items.addAll(list);
            if (target != null) {
                if (!list.isEmpty()) {
                    target.onDataAppended(list);
                    target.onDataLoaded(new ArrayList<>(items), !end);
                }
                target.onLoadStatus(end ? Boolean.FALSE : Boolean.TRUE, null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void loadFirst() {
        final int token = ++generation;
        final boolean hadItems = !items.isEmpty();
        loading = true;
        Picture view = getView();
        if (view != null && !hadItems) {
            view.onLoading();
        }
        Task.callInBackground(() -> FeedPageLoader.INSTANCE.loadPage(0L, null)).continueWith(task -> {
            if (token != generation) {
                return null;
            }
            loading = false;
            Picture target = getView();
            if (task.isFaulted()) {
                String message = messageOf(task.getError());
                if (target != null) {
                    if (hadItems) {
                        target.onLoadError(null, message);
                    } else {
                        target.onLoadError(message);
                    }
                }
                return null;
            }
            ApiResult<FeedBean> result = task.getResult();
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
                    target.onDataLoaded(new ArrayList<>(items), false);
                    target.onLoadError(Boolean.FALSE, null);
                } else {
                    target.onLoadEmpty();
                }
                return null;
            }
            target.onLoadSuccess();
            target.onDataLoaded(new ArrayList<>(items), !end);
            target.onLoadStatus(end ? Boolean.FALSE : Boolean.TRUE, null);
            if (hadItems) {
                target.onLoadError(Boolean.TRUE, null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** A material row opens its template page (route template_detail). */
    public void handlePositionClick(int position) {
        FeedBean bean = position >= 0 && position < items.size() ? items.get(position) : null;
        Object value = bean == null ? null : bean.getData();
        if (value instanceof MaterialBean) {
            MaterialBean material = (MaterialBean) value;
            Uri uri = UriRouter.INSTANCE.createUri("template_detail").buildUpon()
                    .appendQueryParameter("key_select_position", String.valueOf(material.getId()))
                    .appendQueryParameter("key_title", material.getTitle())
                    .appendQueryParameter("key_cover", material.getPreviewUrl())
                    .build();
            onItemClick(uri.toString());
        }
    }

    /** A row's link was tapped: the app opens the page it names. */
    public void onItemClick(String link) {
        Picture view = getView();
        RecyclerView recycler = view == null ? null : view.getRecyclerView();
        Context context = recycler == null ? null : recycler.getContext();
        if (context == null || link == null || link.isEmpty()) {
            return;
        }
        AppContext2.INSTANCE.openDeepLink(link, context, "home_page");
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
