/*
 * Runs the success side of a VIP purchase as a no-argument Kotlin function. invoke simply
 * delegates to execute. Trial purchases first record a reward for the order and notify the
 * presenter's buy listener. Every purchase then logs an event, queues a message on the presenter's
 * handler, reports success to the optional IAP callback, and completes the presenter's result
 * listener.
 */
package com.bramerel.edit.free.vip.presenter;

import android.content.Context;
import android.os.Message;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.vip.center.equity.buy.RewardInfo;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;
import com.bramerel.edit.free.vip.view.ResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Success task for VIP buy
 */
public final class VipBuySuccessTask extends Lambda implements Function0 {
    public final Context context;
    /**
     * When true, execute records a reward and notifies the buy listener before the steps shared by
     * every purchase.
     */
    public final boolean isTrial;
    public final String orderId;
    public final VipEquityPresenter presenter;
    public final IAPCommonApi.IAPCallback callback;

    public VipBuySuccessTask(Context context, boolean isTrial, String orderId, VipEquityPresenter presenter, IAPCommonApi.IAPCallback callback) {
        super(0);
        this.context = context;
        this.isTrial = isTrial;
        this.orderId = orderId;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Runs the success steps in a fixed order: trial reward, logging, handler message,
     * IAP callback, and finally listener completion.
     */
    public final void execute() {
        if (this.isTrial) {
            RewardInfo rewardInfo = RewardInfo.INSTANCE;
            Context context = this.context;
            // The reward is recorded against the constructor's context and this order id.
            rewardInfo.recordReward(context, this.orderId);
            VipEquityPresenter.BuyListener resultListener = this.presenter.getBuyListener();
            if (resultListener != null) {
                resultListener.onResult(this.orderId);
            }
        }
        // This event is logged for every success, trial or not, and carries the order id.
        EventTrackerKt.logPositionDetailDefaults(StringDecryptor.decrypt("h/6Wsdb5jLHFiOv1"), null, StringDecryptor.decrypt("h/6Wsdb5j5fI"), null, null, null, this.orderId, null, null, null, null, null, null, null, null, 32698, null);
        Message message = Message.obtain();
        message.arg1 = 1000;
        message.arg2 = 1;
        // sendMessage only enqueues the message, so the presenter's handler processes arg1 1000
        // and arg2 1 later on its own looper thread, not here.
        VipEquityPresenter.getHandler(this.presenter).sendMessage(message);
        IAPCommonApi.IAPCallback iAPCallback = this.callback;
        if (iAPCallback != null) {
            iAPCallback.onResult(IAPResult.success());
        }
        Object errorInfo = this.presenter.getErrorInfo();
        ResultListener resultListener2 = errorInfo instanceof ResultListener ? (ResultListener) errorInfo : null;
        if (resultListener2 != null) {
            // This path calls onComplete, whereas the failure paths in VipBuyPayCallback and
            // VipBuyResultHandler call notifyResult.
            resultListener2.onComplete();
        }
    }
}
