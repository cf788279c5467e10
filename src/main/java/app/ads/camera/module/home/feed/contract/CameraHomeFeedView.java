package app.ads.camera.module.home.feed.contract;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.feed.model2.FeedBean;

/** The home feed page as its presenter sees it. */
public interface CameraHomeFeedView {
    /** The feed so far (every page loaded), and whether more pages follow. */
    void onDataLoaded(List<FeedBean> list, boolean hasMore);

    /** A later page on its own; the page shows it through {@link #onDataLoaded}, so by default nothing. */
    void onDataAppended(List<FeedBean> list);

    /** How a later page ended: TRUE more follow, FALSE the feed ended, null it failed with the message. */
    void onLoadStatus(Boolean success, String msg);

    /** The first page failed. */
    void onLoadError(String msg);

    /** A reload with the feed on screen ended: TRUE loaded, FALSE empty, or the failure's message. */
    void onLoadError(Boolean success, String msg);

    void onLoading();

    void onLoadSuccess();

    void onLoadEmpty();

    RecyclerView getRecyclerView();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onDataAppended(CameraHomeFeedView view, List<FeedBean> list) {
        }
    }
}
