package app.ads.camera.module.home.feed.presenter;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.home.feed.contract.CameraHomeFeedView;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import app.core.module.common.template.ui.contract.TemplateFeedView;
import app.core.module.common.template.ui.presenter.TemplatePagedFeedPresenter;
import app.core.module.ui.BaseFeedPresenter;
import app.feed.model2.FeedBean;
import app.material.model.MaterialBean;
import app.router.UriRouter;

/**
 * Presenter of the camera home's feed page: the home template feed's presenter ({@link TemplatePagedFeedPresenter})
 * loads the feed page by page and this one shows all pages loaded so far on its page; a tapped
 * material opens its template page, a tapped link the page it names.
 */
public final class CameraHomeFeedPresenter extends BaseFeedPresenter<CameraHomeFeedView> {
    /** Loads the pages; it tells this presenter's page through {@link PageView}. */
    public final TemplatePagedFeedPresenter feed = new TemplatePagedFeedPresenter();
    public boolean resumed;

    @Override
    public void attachView(CameraHomeFeedView view) {
        super.attachView(view);
        feed.attachView(view == null ? null : new PageView(view));
    }

    @Override
    public void detachView() {
        super.detachView();
        feed.detachView();
    }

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
        feed.loadNext();
    }

    public void loadFirst() {
        feed.loadFirst();
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** A material row opens its template page (route template_detail). */
    public void handlePositionClick(int position) {
        FeedBean bean = position >= 0 && position < feed.items.size() ? feed.items.get(position) : null;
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
        CameraHomeFeedView view = getView();
        RecyclerView recycler = view == null ? null : view.getRecyclerView();
        Context context = recycler == null ? null : recycler.getContext();
        if (context == null || link == null || link.isEmpty()) {
            return;
        }
        SharedDeepLinkHandler.INSTANCE.openDeepLink(link, context, "home_page");
    }

    /** The feed presenter's page calls as this page takes them: the feed so far, whether more follow. */
    private final class PageView implements TemplateFeedView {
        private final CameraHomeFeedView view;

        PageView(CameraHomeFeedView view) {
            this.view = view;
        }

        @Override
        public void setFeedList(List<FeedBean> feeds, boolean append) {
            if (append) {
                view.onDataAppended(feeds);
            }
            view.onDataLoaded(new ArrayList<>(feed.items), !feed.end && !feed.items.isEmpty());
        }

        @Override
        public void updateFeed(List<FeedBean> feeds) {
        }

        @Override
        public void onLoadResult(Boolean success, String errorMsg) {
            view.onLoadStatus(success, errorMsg);
        }

        @Override
        public void onRetryResult(Boolean success, String errorMsg) {
            view.onLoadError(success, errorMsg);
        }

        @Override
        public void onLoadError(String errorMsg) {
            view.onLoadError(errorMsg);
        }

        @Override
        public void onRefreshStart() {
        }

        @Override
        public void onEmpty() {
            view.onLoadEmpty();
        }

        @Override
        public void onDataLoaded() {
            view.onLoadSuccess();
        }

        @Override
        public void onLoading() {
            view.onLoading();
        }

        @Override
        public RecyclerView getRecycler() {
            return view.getRecyclerView();
        }
    }
}
