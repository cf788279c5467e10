package app.vip.buy;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.HashMap;
import java.util.List;

import app.cache.common.network.NetworkUtil;
import app.cache.mvp.view.AdErrorInfo;
import app.cache.ui.ApiCallback;
import app.cache.util.StringDecoder;
import app.cache.util.net.NetworkException;
import app.ui.loading.overlay.OverlayHost;

import core.app.base.AppContext2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * 商品列表请求协程：检查网络后在 IO 线程获取商品分组，回调结果并刷新界面；
 * 无网络、无数据或出错时隐藏加载状态。
 */
@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$loadGoodListRequest$1", f = "VipEquityPresenter.kt", l = 224, m = "invokeSuspend")
public final class GoodListRequestCoroutine extends SuspendLambda implements
        Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 means not yet started; 1 means it is waiting on the IO fetch started at step 0. Any other
     * value is rejected.
     */
    public int label;
    public final Context context;
    public final VipEquityPresenter presenter;

    public GoodListRequestCoroutine(Context context, VipEquityPresenter presenter, Continuation<? super GoodListRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objCOROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Shared by every failure path. It stays null unless the view turns out to be an
        // OverlayHost.
        OverlayHost vipEquityPresenter = null;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            // label 为 1：从 withContext 挂起后恢复，obj 为商品分组列表
            try {
                // Rethrows any exception from the IO block, so a failed fetch lands in the catches
                // below and hides the loading overlay.
                ResultKt.throwOnFailure(obj);
            } catch (NetworkException unused) {
                AdErrorInfo adErrorInfo = this.presenter.getView();
                if (adErrorInfo instanceof OverlayHost) {
                    vipEquityPresenter = (OverlayHost) adErrorInfo;
                }
                if (vipEquityPresenter != null) {
                    vipEquityPresenter.hideLoading();
                }
                return Unit.INSTANCE;
            } catch (Exception unused2) {
                AdErrorInfo adErrorInfo2 = this.presenter.getView();
                if (adErrorInfo2 instanceof OverlayHost) {
                    vipEquityPresenter = (OverlayHost) adErrorInfo2;
                }
                if (vipEquityPresenter != null) {
                    vipEquityPresenter.hideLoading();
                }
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                // With no network, the coroutine shows a message, hides the loading overlay and
                // stops without fetching.
                if (!NetworkUtil.isNetworkAvailable(this.context)) {
                    ApiCallback.d2s(this.context, AppContext2.getContext()
                            .getString(com.mmxjandroid.txcameracts.R.string.as5));
                    AdErrorInfo adErrorInfo3 = this.presenter.getView();
                    OverlayHost actionHandler = null;
                    if (adErrorInfo3 instanceof OverlayHost) {
                        actionHandler = (OverlayHost) adErrorInfo3;
                    }
                    if (actionHandler != null) {
                        actionHandler.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
                // The goods groups are read on the IO dispatcher, and the result is handled back
                // on the caller's dispatcher.
                CoroutineDispatcher dispatcherIo = Dispatchers.INSTANCE.getIO();
                GoodListRequestCoroutine$1 goodsGroupsBlock = new GoodListRequestCoroutine$1(null);
                // label must be set before withContext. If the call suspends, resumption re-enters
                // invokeSuspend with state 1 and the fetched list in obj.
                this.label = 1;
                obj = BuildersKt.withContext(dispatcherIo, goodsGroupsBlock, this);
                // A suspended result means this frame exits now. The list arrives later through
                // the state 1 branch.
                if (obj == objCOROUTINE_SUSPENDED) {
                    return objCOROUTINE_SUSPENDED;
                }
            } catch (NetworkException unused3) {
                AdErrorInfo adErrorInfo6 = this.presenter.getView();
                if (adErrorInfo6 instanceof OverlayHost) {
                    vipEquityPresenter = (OverlayHost) adErrorInfo6;
                }
                if (vipEquityPresenter != null) {
                    vipEquityPresenter.hideLoading();
                }
                return Unit.INSTANCE;
            } catch (Exception unused4) {
                AdErrorInfo adErrorInfo7 = this.presenter.getView();
                if (adErrorInfo7 instanceof OverlayHost) {
                    vipEquityPresenter = (OverlayHost) adErrorInfo7;
                }
                if (vipEquityPresenter != null) {
                    vipEquityPresenter.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
        try {
            // Reached in two ways: with an immediate withContext result from state 0, or after
            // resuming in state 1.
            List list = (List) obj;
            HashMap<String, Object> map = new HashMap<>();
            // The full list, even an empty one, is passed to the callback before any check on its
            // contents.
            map.put(StringDecoder.decode("DQNKIQ=="), list);
            IAPResult iAPResultSuccess = IAPResult.success(map);
            IAPCommonApi.IAPCallback callback = this.presenter.getCallback();
            if (callback != null) {
                callback.onResult(iAPResultSuccess);
            }
            // Only the first group's goods are shown. An empty list, or a first group with no
            // goods, just hides the loading overlay.
            if (!list.isEmpty() && !((VipGoodsGroup) list.get(0)).getGoods().isEmpty()) {
                List<VipGoods> goods = ((VipGoodsGroup) list.get(0)).getGoods();
                // The presenter's goods are updated before the view displays them.
                VipEquityPresenter.updateGoods(this.presenter, goods);
                AdErrorInfo adErrorInfo4 = this.presenter.getView();
                OverlayHost goodsView = null;
                if (adErrorInfo4 instanceof OverlayHost) {
                    goodsView = (OverlayHost) adErrorInfo4;
                }
                if (goodsView != null) {
                    goodsView.showGoods(goods);
                }
            } else {
                AdErrorInfo adErrorInfo5 = this.presenter.getView();
                OverlayHost emptyView = null;
                if (adErrorInfo5 instanceof OverlayHost) {
                    emptyView = (OverlayHost) adErrorInfo5;
                }
                if (emptyView != null) {
                    emptyView.hideLoading();
                }
            }
        } catch (NetworkException unused5) {
            AdErrorInfo adErrorInfo8 = this.presenter.getView();
            if (adErrorInfo8 instanceof OverlayHost) {
                vipEquityPresenter = (OverlayHost) adErrorInfo8;
            }
            if (vipEquityPresenter != null) {
                vipEquityPresenter.hideLoading();
            }
        } catch (Exception unused6) {
            AdErrorInfo adErrorInfo9 = this.presenter.getView();
            if (adErrorInfo9 instanceof OverlayHost) {
                vipEquityPresenter = (OverlayHost) adErrorInfo9;
            }
            if (vipEquityPresenter != null) {
                vipEquityPresenter.hideLoading();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new GoodListRequestCoroutine(this.context, this.presenter, (Continuation) continuation));
    }

    /**
     * Every call creates a new instance through create, so concurrent launches do not share label
     * or state.
     */
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GoodListRequestCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
