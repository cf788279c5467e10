package app.main.core.feature.vip.contract;

import com.common.lib.mvp.base.BaseView;
import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

/** The purchase-record list screen, as its presenter sees it. */
public interface OrderListView extends BaseView {
    /** A load failed; {@code loadMore} tells whether it was the next page or a fresh load. */
    void setRefresh(boolean loadMore);

    /** One page of orders arrived, with the server's message. */
    void onResult(boolean loadMore, List<VipOrder> data, String message);
}
