package app.ads.camera.ui.guide.purchase;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;

import app.ads.core.feature.ui.WebMessageHandler;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The guide's VIP purchase page's goods and payments, through the VIP presenter: the goods list,
 * the user's rights, a purchase, and the page's share messages.
 */
public final class PurchaseHelper {
    public final VipEquityPresenter presenter = new VipEquityPresenter();
    public WebMessageHandler messageHandler;
    /** Runs once a purchase has been started, to close the guide page. */
    public Function0<Unit> closeCallback;

    public void attach(WebMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void onGodsList(IAPCommonApi.IAPCallback callback) {
        presenter.setCallback(callback);
    }

    /** Asks for the goods whose list the page waits for. */
    public void onGodsListDone() {
        presenter.loadGoods();
    }

    public void onVipStatus(boolean syncVip, IAPCommonApi.IAPCallback callback) {
        presenter.checkRights(syncVip, callback);
    }

    public void onBuy(Function0<Unit> closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void buy(Context context, int payType, String goodsId, IAPCommonApi.IAPCallback callback) {
        presenter.buy(context, payType, goodsId, callback);
    }
}
