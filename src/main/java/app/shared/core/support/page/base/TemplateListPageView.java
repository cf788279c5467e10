package app.shared.core.support.page.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.shared.core.support.model.item.ListItem;

/** The template list page as its presenter drives it: its list, its rows, its load state and messages. */
public interface TemplateListPageView {
    String getPageName();

    void onRefresh();

    void setRefreshing(boolean refreshing);

    RecyclerView getRecyclerView();

    void onLoadMore();

    /** The load ended: true with more to come, false with nothing more, null failed (msg). */
    void onStateChanged(Boolean state, String msg);

    void onPageFinish();

    void onItemMoved(ListItem data, int fromPos, int toPos);

    void showError(String toastText, boolean loadMoreFail);

    void loadTemplates(List<ListItem> list, boolean isRefresh);

    /** The default steps of a page. */
    final class EventSender {
        private EventSender() {
        }

        /** The page's name for reports: its class's simple name. */
        public static String getPageName(TemplateListPageView page) {
            return page.getClass().getSimpleName();
        }

        public static void onRefresh(TemplateListPageView page) {
        }
    }
}
