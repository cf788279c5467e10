/*
 * Loads the VIP goods groups as a coroutine and updates the presenter's callback and view. On its
 * first run it checks the network; offline, it shows a toast and hides the loading overlay.
 * Online, it suspends in withContext while GoodsGroupsRequest fetches the groups on the IO
 * dispatcher. On resume it hands the whole list to the callback and shows the first group's goods,
 * or hides the overlay if there are none. The label field carries the step across the suspension,
 * and any exception ends with the overlay hidden.
 */
package app.vip.buy;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.HashMap;
import java.util.List;

import app.ads.camera.module.StringDecryptor;
import app.base.core.widget.ToastUtils;
import app.cache.storage.VipApi;
import app.cache.util.AppFacade;
import app.codec.ApiException;
import app.network.connectivity.NetworkUtils;
import app.ui.loading.overlay.OverlayHost;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;
import com.common.lib.mvp.base.BaseView;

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
     * State of the state machine: 0 means not started, 1 means waiting for the withContext result.
     * Any other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final Context context;
    public final VipEquityPresenter presenter;

    /**
     * The arity 2 passed to SuspendLambda matches Function2, whose two arguments are the scope and
     * the continuation.
     */
    public GoodListRequestCoroutine(Context context, VipEquityPresenter presenter, Continuation<? super GoodListRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sentinel that is compared with withContext's return value, to tell a real suspension
        // from a result that is already available.
        Object objCOROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Shared by every catch block below; it stays null when the view is not an OverlayHost, in
        // which case hideLoading is skipped.
        OverlayHost vipEquityPresenter = null;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Reached only for a label that is neither 0 nor 1.
                throw new IllegalStateException(StringDecryptor.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            // label 为 1：从 withContext 挂起后恢复，obj 为商品分组列表
            try {
                if (false) {
                    // the IO block's ApiException arrives through withContext; lets javac accept its catch below
                    throw (ApiException) null;
                }
                // Rethrows a failure carried in obj, so an error from VipApi.getGoodsGroups
                // reaches the catch blocks and hides loading instead of reaching the callback.
                ResultKt.throwOnFailure(obj);
            } catch (ApiException unused) {
                // The ApiException and Exception handlers do exactly the same thing: hide the
                // overlay if there is one, then finish with Unit.
                BaseView adErrorInfo = this.presenter.getView();
                if (adErrorInfo instanceof OverlayHost) {
                    vipEquityPresenter = (OverlayHost) adErrorInfo;
                }
                if (vipEquityPresenter != null) {
                    vipEquityPresenter.hideLoading();
                }
                return Unit.INSTANCE;
            } catch (Exception unused2) {
                BaseView adErrorInfo2 = this.presenter.getView();
                if (adErrorInfo2 instanceof OverlayHost) {
                    vipEquityPresenter = (OverlayHost) adErrorInfo2;
                }
                if (vipEquityPresenter != null) {
                    vipEquityPresenter.hideLoading();
                }
                return Unit.INSTANCE;
            }
        } else {
            // On a fresh start obj is the Unit passed by invoke, so this throws only if the
            // coroutine was resumed with a failure.
            ResultKt.throwOnFailure(obj);
            try {
                if (false) {
                    // the IO block's ApiException arrives through withContext; lets javac accept its catch below
                    throw (ApiException) null;
                }
                // Checked before any request is made, so no IO work is started while offline; the
                // toast text comes from the as5 string resource.
                if (!NetworkUtils.isNetworkAvailable(this.context)) {
                    ToastUtils.show(this.context, AppFacade.getContext()
                            .getString(com.mmxjandroid.txcameracts.R.string.as5));
                    BaseView adErrorInfo3 = this.presenter.getView();
                    OverlayHost actionHandler = null;
                    if (adErrorInfo3 instanceof OverlayHost) {
                        actionHandler = (OverlayHost) adErrorInfo3;
                    }
                    if (actionHandler != null) {
                        actionHandler.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
                // The IO block runs on Dispatchers.IO; its null continuation is replaced by
                // withContext, which drives it through create.
                CoroutineDispatcher dispatcherIo = Dispatchers.INSTANCE.getIO();
                GoodsGroupsRequest goodsGroupsBlock = new GoodsGroupsRequest(null);
                // Set before the call, so that when withContext resumes this coroutine,
                // invokeSuspend takes the label-1 branch instead of redoing the network check.
                this.label = 1;
                obj = BuildersKt.withContext(dispatcherIo, goodsGroupsBlock, this);
                // Only a real suspension returns here. An immediate result falls through to the
                // result handling below with obj already holding the list.
                if (obj == objCOROUTINE_SUSPENDED) {
                    return objCOROUTINE_SUSPENDED;
                }
            } catch (ApiException unused3) {
                BaseView adErrorInfo6 = this.presenter.getView();
                if (adErrorInfo6 instanceof OverlayHost) {
                    vipEquityPresenter = (OverlayHost) adErrorInfo6;
                }
                if (vipEquityPresenter != null) {
                    vipEquityPresenter.hideLoading();
                }
                return Unit.INSTANCE;
            } catch (Exception unused4) {
                BaseView adErrorInfo7 = this.presenter.getView();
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
            if (false) {
                // the IO block's ApiException arrives through withContext; lets javac accept its catch below
                throw (ApiException) null;
            }
            // Holds the List<VipGoodsGroup> from VipApi.getGoodsGroups. Any other type throws
            // ClassCastException, which the Exception handler turns into hideLoading.
            List list = (List) obj;
            HashMap<String, Object> map = new HashMap<>();
            // The callback always receives every group, even when the list is empty, before the
            // view is updated.
            map.put(StringDecryptor.decode("DQNKIQ=="), list);
            IAPResult iAPResultSuccess = IAPResult.success(map);
            // When no callback is set, only the view is updated.
            IAPCommonApi.IAPCallback callback = this.presenter.getCallback();
            if (callback != null) {
                callback.onResult(iAPResultSuccess);
            }
            // Only the first group counts. With two groups where the first has 3 goods, those 3
            // are stored and shown. If the first group is empty, loading is hidden, even when the
            // second group has goods.
            if (!list.isEmpty() && !((VipGoodsGroup) list.get(0)).getGoods().isEmpty()) {
                List<VipGoods> goods = ((VipGoodsGroup) list.get(0)).getGoods();
                // Stores the goods on the presenter before they are shown, so its state is set
                // even when the view cannot display them.
                VipEquityPresenter.updateGoods(this.presenter, goods);
                BaseView adErrorInfo4 = this.presenter.getView();
                // showGoods runs only when the view implements this type; this branch does not
                // call hideLoading itself.
                vip.cyclepay.view.VipEquityPresenter goodsView = null;
                if (adErrorInfo4 instanceof vip.cyclepay.view.VipEquityPresenter) {
                    goodsView = (vip.cyclepay.view.VipEquityPresenter) adErrorInfo4;
                }
                if (goodsView != null) {
                    goodsView.showGoods(goods);
                }
            } else {
                // An empty list, or a first group with no goods, just removes the loading overlay.
                BaseView adErrorInfo5 = this.presenter.getView();
                OverlayHost emptyView = null;
                if (adErrorInfo5 instanceof OverlayHost) {
                    emptyView = (OverlayHost) adErrorInfo5;
                }
                if (emptyView != null) {
                    emptyView.hideLoading();
                }
            }
        } catch (ApiException unused5) {
            BaseView adErrorInfo8 = this.presenter.getView();
            if (adErrorInfo8 instanceof OverlayHost) {
                vipEquityPresenter = (OverlayHost) adErrorInfo8;
            }
            if (vipEquityPresenter != null) {
                vipEquityPresenter.hideLoading();
            }
        } catch (Exception unused6) {
            BaseView adErrorInfo9 = this.presenter.getView();
            if (adErrorInfo9 instanceof OverlayHost) {
                vipEquityPresenter = (OverlayHost) adErrorInfo9;
            }
            if (vipEquityPresenter != null) {
                vipEquityPresenter.hideLoading();
            }
        }
        // Every path that does not suspend or throw from the label check ends here or in an
        // earlier return of Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same context and presenter and label 0; the scope
        // argument is not stored.
        return (Continuation<Unit>) ((Continuation) new GoodListRequestCoroutine(this.context, this.presenter, (Continuation) continuation));
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke runs a new instance from the start, passing Unit as the initial result.
        return ((GoodListRequestCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 商品列表请求的 IO 协程：读取商品分组列表。
     */
    @DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$loadGoodListRequest$1$data$1", f = "VipEquityPresenter.kt", l = {}, m = "invokeSuspend")
    public static final class GoodsGroupsRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<VipGoodsGroup>>, Object> {
        // Only 0 is valid, because this block completes in a single step.
        public int label;

        public GoodsGroupsRequest(Continuation<? super GoodsGroupsRequest> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Never suspends: getGoodsGroups is called directly on the IO thread, and its list
            // becomes withContext's result. An exception it throws propagates to the outer
            // coroutine.
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                return VipApi.getGoodsGroups();
            }
            // Any label other than 0 is an invalid state.
            throw new IllegalStateException(StringDecryptor.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The scope argument is ignored; each call yields a new block with label 0.
            return (Continuation<Unit>) ((Continuation) new GoodsGroupsRequest((Continuation) continuation));
        }


        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<VipGoodsGroup>> continuation) {
            // Lets withContext start the block as a Function2, running a new instance with Unit as
            // the initial result.
            return ((GoodsGroupsRequest) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
