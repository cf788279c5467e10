package app.vip.camera.ui.orders.contract;

import app.main.core.feature.vip.contract.OrderListController;
import app.ui.loading.overlay.Attachment;

/** The purchase-record page's presenter: {@link #load()} from the first page, {@link #loadMore()} the next. */
public interface EventTracker extends OrderListController, Attachment {
    default void load() {
        onRefresh();
    }

    default void loadMore() {
        onLoadMore();
    }
}
