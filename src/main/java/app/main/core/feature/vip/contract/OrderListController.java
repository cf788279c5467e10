package app.main.core.feature.vip.contract;

/** What the purchase-record screen asks of its presenter. */
public interface OrderListController {
    /** Loads the page after the last one loaded. */
    void onLoadMore();

    /** Loads the records again from the first page. */
    void onRefresh();
}
