package app.vip.buy;

import android.app.Activity;
import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.StringDecryptor;
import app.codec.ApiException;
import app.base.core.widget.ToastUtils;
import app.network.connectivity.NetworkUtils;
import app.pay.alipay.Alipay;
import app.vip.equity.VipEquityDialog;
import app.vip.buy.core.ui.pay.PayFailLambda;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;
import com.bramerel.edit.free.vip.presenter.VipBuyOrderCoroutine;
import com.bramerel.edit.free.vip.presenter.VipBuyPayCallback;
import com.bramerel.edit.free.vip.presenter.VipBuyResultHandler;
import com.bramerel.edit.free.vip.presenter.VipBuySuccessTask;
import app.pay.wechat.WechatPay;
import app.pay.wechat.WechatPayRes;

import app.cache.util.AppFacade;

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

@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$buy$1", f = "VipEquityPresenter.kt", l = {336}, m = "invokeSuspend")
public final class BuyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public int label;

    public final Context context;
    public final IAPCommonApi.IAPCallback callback;
    public final VipEquityPresenter presenter;
    public final int channel;
    public final String orderId;
    public final boolean flag;
    public final String productId;
    public final boolean checkPay;

    public BuyCoroutine(Context context, IAPCommonApi.IAPCallback callback, VipEquityPresenter presenter,
            int channel, String orderId, boolean flag, String productId, boolean checkPay,
            Continuation<? super BuyCoroutine> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.callback = callback;
        this.presenter = presenter;
        this.channel = channel;
        this.orderId = orderId;
        this.flag = flag;
        this.productId = productId;
        this.checkPay = checkPay;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BuyCoroutine(context, callback, presenter, channel, orderId,
                flag, productId, checkPay, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BuyCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        int i2 = 0;
        if (i == 0) {
            ResultKt.throwOnFailure(data);
        } else if (i != 1) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        try {
            if (false) {
                // lets javac accept the catch of ApiException below
                throw (ApiException) null;
            }
            if (i == 0) {
                if (!NetworkUtils.isNetworkAvailable(this.context)) {
                    ToastUtils.show(this.context, AppFacade.getContext().getString(R.string.as5));
                    IAPCommonApi.IAPCallback iAPCallback = this.callback;
                    if (iAPCallback != null) {
                        iAPCallback.onResult(IAPResult.fail(this.context.getString(R.string.as5)));
                    }
                    return Unit.INSTANCE;
                }
                VipEquityPresenter.setPayState(this.presenter, 0);
                CoroutineDispatcher io2 = Dispatchers.INSTANCE.getIO();
                VipBuyOrderCoroutine buyRequest = new VipBuyOrderCoroutine(this.orderId, this.channel, this.flag, this.productId, null);
                this.label = 1;
                data = BuildersKt.withContext(io2, buyRequest, this);
                if (data == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(data);
            }
            String str2 = (String) data;
            if (str2 == null || str2.length() == 0) {
                i2 = 1;
            }
            if (i2 != 0) {
                ToastUtils.show(this.context, AppFacade.getContext().getString(R.string.as5));
                IAPCommonApi.IAPCallback iAPCallback2 = this.callback;
                if (iAPCallback2 != null) {
                    iAPCallback2.onResult(IAPResult.fail(this.context.getString(R.string.as5)));
                }
                Object viewModelDialogPresenter = this.presenter.getViewModelDialogPresenter();
                if (!(viewModelDialogPresenter instanceof VipEquityDialog)) {
                    viewModelDialogPresenter = null;
                }
                VipEquityDialog vipEquityDialog2 = (VipEquityDialog) viewModelDialogPresenter;
                if (vipEquityDialog2 != null) {
                    vipEquityDialog2.dismiss();
                }
                return Unit.INSTANCE;
            }
            if (this.channel == 43) {
                WechatPay.INSTANCE.pay(this.context, new WechatPayRes(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), str2, null, null, null, null, null, null, 1008, null), new VipBuyPayCallback(this.callback, this.context, this.presenter));
            } else {
                Context context = this.context;
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity == null) {
                    Object viewModelDialogPresenter2 = this.presenter.getViewModelDialogPresenter();
                    if (!(viewModelDialogPresenter2 instanceof VipEquityDialog)) {
                        viewModelDialogPresenter2 = null;
                    }
                    VipEquityDialog vipEquityDialog3 = (VipEquityDialog) viewModelDialogPresenter2;
                    if (vipEquityDialog3 != null) {
                        vipEquityDialog3.dismiss();
                    }
                    IAPCommonApi.IAPCallback iAPCallback3 = this.callback;
                    if (iAPCallback3 != null) {
                        iAPCallback3.onResult(IAPResult.fail(StringDecryptor.decrypt("")));
                    }
                    return Unit.INSTANCE;
                }
                Alipay alipay = Alipay.INSTANCE;
                alipay.pay(activity, str2, new VipBuySuccessTask(this.context, this.checkPay, this.orderId, this.presenter, this.callback), new VipBuyResultHandler(this.orderId, this.callback, this.presenter), new PayFailLambda(this.orderId, this.callback, this.context, this.presenter));
            }
        } catch (ApiException e) {
            ToastUtils.show(this.context, AppFacade.getContext().getString(R.string.as5));
            IAPCommonApi.IAPCallback iAPCallback4 = this.callback;
            if (iAPCallback4 != null) {
                iAPCallback4.onResult(IAPResult.fail(this.context.getString(R.string.as5)));
            }
            Object viewModelDialogPresenter3 = this.presenter.getViewModelDialogPresenter();
            if (!(viewModelDialogPresenter3 instanceof VipEquityDialog)) {
                viewModelDialogPresenter3 = null;
            }
            VipEquityDialog vipEquityDialog4 = (VipEquityDialog) viewModelDialogPresenter3;
            if (vipEquityDialog4 != null) {
                vipEquityDialog4.dismiss();
            }
        } catch (Exception e2) {
            ToastUtils.show(this.context, AppFacade.getContext().getString(R.string.as5));
            IAPCommonApi.IAPCallback iAPCallback5 = this.callback;
            if (iAPCallback5 != null) {
                iAPCallback5.onResult(IAPResult.fail(this.context.getString(R.string.as5)));
            }
            Object viewModelDialogPresenter4 = this.presenter.getViewModelDialogPresenter();
            if (!(viewModelDialogPresenter4 instanceof VipEquityDialog)) {
                viewModelDialogPresenter4 = null;
            }
            VipEquityDialog vipEquityDialog5 = (VipEquityDialog) viewModelDialogPresenter4;
            if (vipEquityDialog5 != null) {
                vipEquityDialog5.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
