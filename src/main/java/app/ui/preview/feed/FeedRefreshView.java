package app.ui.preview.feed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.feed.model2.FeedBean;
import app.ui.loading.overlay.OverlayHost;

/**
 * The saved-picture page as its presenter sees it: the picture and the recommendations below it,
 * the watermark removal and its outcome.
 */
public interface FeedRefreshView extends OverlayHost {
    /** A page of recommendations arrived; {@code refresh} replaces the list, else it is appended. */
    void onListLoaded(List<FeedBean> list, boolean refresh);

    /** Replaces ({@code event} 1) or inserts the item at {@code position}. */
    void onFeedAction(FeedBean feedBean, int position, int event);

    /** How the last load ended: null with a message failed, TRUE more to come, FALSE the end. */
    void onRewardResult(Boolean showing, String maxCoin);

    /** The user asked to remove the watermark; the page asks to confirm. */
    void onWatermarkRemoveRequested();

    /** The watermark is off the saved picture ({@code success}) or could not be taken off. */
    void onDeleteResult(boolean success);

    void showToast(String message, boolean success);

    RecyclerView getRecyclerView();

    String getPageTag();

    void onExtraAction();

    /** Defaults of {@link #getPageTag()} and {@link #onExtraAction()}. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getPageTag(FeedRefreshView view) {
            return "saved_page";
        }

        public static void onExtraAction(FeedRefreshView view) {
        }
    }
}
