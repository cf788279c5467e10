/*
 * Handles a failed VIP order as a one-argument Kotlin function that receives a reason string. It
 * logs a tracking event carrying the order id and that reason. It then passes a fixed failure to
 * the optional IAP callback. Finally it notifies the presenter's error info, but only if that is a
 * ResultListener.
 */
package com.bramerel.edit.free.vip.presenter;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.ads.camera.module.StringDecryptor;
import kotlin.Unit;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;

import app.ads.camera.module.bridge.EventTrackerKt;
import com.bramerel.edit.free.vip.view.ResultListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result handler for VIP order flow.
 */
public final class VipBuyResultHandler extends Lambda implements Function1 {
    public final String orderId;
    public final IAPCommonApi.IAPCallback callback;
    public final VipEquityPresenter presenter;

    public VipBuyResultHandler(String orderId, IAPCommonApi.IAPCallback callback, VipEquityPresenter presenter) {
        super(1);
        this.orderId = orderId;
        this.callback = callback;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so a non-String value throws ClassCastException, while
        // null passes through as the reason.
        handleResult((String) obj);
        return Unit.INSTANCE;
    }

    public final void handleResult(String reason) {
        // The event is recorded before any callback runs, so it is logged even if a later callback
        // throws.
        EventTrackerKt.logPositionDetailDefaults(StringDecryptor.decrypt("h/6Wsdb5j53khdXP"), null, StringDecryptor.decrypt("h/6Wsdb5j5fI"), null, null, null, this.orderId, null, reason, null, null, null, null, null, null, 32442, null);
        IAPCommonApi.IAPCallback iAPCallback = this.callback;
        if (iAPCallback != null) {
            // The callback receives a fixed failure message, not the incoming reason, which goes
            // only to the event log.
            iAPCallback.onResult(IAPResult.fail(StringDecryptor.decrypt("BwtQOQgF")));
        }
        Object errorInfo = this.presenter.getErrorInfo();
        ResultListener resultListener = errorInfo instanceof ResultListener ? (ResultListener) errorInfo : null;
        if (resultListener != null) {
            resultListener.notifyResult();
        }
    }
}
