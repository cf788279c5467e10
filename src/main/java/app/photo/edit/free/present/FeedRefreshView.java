package app.photo.edit.free.present;

import java.util.List;

/**
 * The "mine" page's feed list as its presenter sees it (the saved page's
 * app.ui.preview.feed.FeedRefreshView is another page's): the list, refreshing it, and how a load
 * ended.
 */
public interface FeedRefreshView {
    void refresh();

    /** The feed's list; {@code refresh} when it replaces what was shown. */
    void setData(List list, boolean refresh);

    /** A load ended: {@code hasMore} when more pages follow, or failed with {@code error}. */
    void finishLoad(Boolean hasMore, String error);

    /** Calls with default arguments: bit 0 of the mask leaves out hasMore, bit 1 the error. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void finishLoad$default(FeedRefreshView view, Boolean hasMore, String error, int mask, Object marker) {
            if ((mask & 1) != 0) {
                hasMore = null;
            }
            if ((mask & 2) != 0) {
                error = null;
            }
            view.finishLoad(hasMore, error);
        }
    }
}
