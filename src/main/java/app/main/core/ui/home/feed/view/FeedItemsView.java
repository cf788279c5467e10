package app.main.core.ui.home.feed.view;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model2.FeedBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feed view contract that receives a list of FeedBean items; updateItems takes an extra flag whose
 * meaning is decided by the implementation.
 */
public interface FeedItemsView extends HomeFeedView {
    void updateItems(List<FeedBean> list, boolean z);

    // Kotlin default-method holder; it only checks its arguments.
    final class Companion {
        public static void checkParams(FeedItemsView this_, List<FeedBean> list) {
            Intrinsics.checkNotNullParameter(this_, "this");
            Intrinsics.checkNotNullParameter(list, "list");
        }
    }

    /**
     * Replaces the items with the given list, with no flag.
     */
    void setItems(List<FeedBean> list);

    RecyclerView getRecyclerView();
}
