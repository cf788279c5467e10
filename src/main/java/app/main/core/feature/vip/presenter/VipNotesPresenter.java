/*
 * Presenter that maps the order list's refresh and load-more events onto a single loading
 * coroutine and keeps the page counter that coroutine uses.
 */
package app.main.core.feature.vip.presenter;

import com.common.lib.mvp.base.presenter.BasePresenter;
import app.main.core.feature.vip.contract.OrderListController;

/**
 * VipNotesPresenter
 *
 * @desc 订单信息
 */
public class VipNotesPresenter extends BasePresenter implements OrderListController {

    /**
     * The page last requested, starting at 1. LoadOrderList moves it before each request and moves
     * it back after a failed load-more.
     */
    public int page = 1;

    public static final int getPage(VipNotesPresenter presenter) {
        return presenter.page;
    }

    public static final void setPage(VipNotesPresenter presenter, int page) {
        presenter.page = page;
    }

    @Override
    public void onLoadMore() {
        loadOrderList(true);
    }

    @Override
    public void onRefresh() {
        loadOrderList(false);
    }

    public final void loadOrderList(boolean loadMore) {
        // Each call launches a separate coroutine, and all of them share the page field.
        launch(new LoadOrderList(loadMore, this, null));
    }

}
