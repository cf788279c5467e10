/*
 * View for a VIP goods list, with separate callbacks for loading, the goods, an empty result,
 * retry and error.
 */
package vip.cyclepay.view;

import com.common.lib.mvp.base.BaseView;
import com.filter.camera.lite.utils.VipGoods;

import java.util.List;

public interface VipEquityPresenter extends BaseView {

    void onLoading();

    void showGoods(List<VipGoods> goods);

    void onEmpty();

    void onRetry();

    void onError();
}
