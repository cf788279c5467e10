package app.vip.camera.ui.orders.contract;

import com.filter.camera.lite.utils.VipOrder;

import java.util.Collections;
import java.util.List;

import app.main.core.feature.vip.contract.OrderListView;

/**
 * The purchase-record page: a failed load ends in {@link #setLoading(boolean)} with whether it was
 * the next page, a loaded page in {@link #onOrdersLoaded}; a page shorter than {@link #PAGE_SIZE}
 * is the last.
 */
public interface LoadCallback extends OrderListView {
    /** Orders a page holds (the presenter asks for pages of this size). */
    int PAGE_SIZE = 10;

    void setLoading(boolean loading);

    void onOrdersLoaded(boolean isLoadMore, boolean hasNoMoreData, List<VipOrder> orders);

    @Override
    default void setRefresh(boolean loadMore) {
        setLoading(loadMore);
    }

    @Override
    default void onResult(boolean loadMore, List<VipOrder> data, String message) {
        List<VipOrder> orders = data == null ? Collections.<VipOrder>emptyList() : data;
        onOrdersLoaded(loadMore, orders.size() < PAGE_SIZE, orders);
    }
}
