/*
 * Bridges the results of a WeChat-style PayCallback to the optional IAP callback and to the
 * presenter's result listener. Both failure paths report in the same order. The IAP callback gets
 * an IAPResult failure first, then the presenter's error info is notified if it is a
 * ResultListener. Only onUninstalled also shows a toast to the user.
 */
package com.bramerel.edit.free.vip.presenter;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.mmxjandroid.txcameracts.R;

import java.util.Arrays;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import app.pay.wechat.PayCallback;

import app.base.core.widget.ToastUtils;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;
import com.bramerel.edit.free.vip.view.ResultListener;

/**
 * Pay callback bridge
 */
public final class VipBuyPayCallback implements PayCallback {
    /**
     * May be null; each path null-checks it and skips the report when it is absent.
     */
    public final IAPCommonApi.IAPCallback callback;
    public final Context context;
    /**
     * Supplies the listener through getErrorInfo; the instanceof check means a null or
     * non-ResultListener value simply skips notification.
     */
    public final VipEquityPresenter presenter;

    public VipBuyPayCallback(IAPCommonApi.IAPCallback callback, Context context, VipEquityPresenter presenter) {
        super();
        this.callback = callback;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * WeChat is not installed: tells the user, passes a failure to the optional IAP callback,
     * then notifies the presenter's listener.
     */
    @Override
    public void onUninstalled() {
        // The toast text is resource ak0 formatted with resource atu as its only argument; copyOf
        // wraps that single string as the varargs array.
        ToastUtils.show(AppFacade.getContext(), String.format(AppFacade.getContext().getString(R.string.ak0), Arrays.copyOf(new Object[]{AppFacade.getContext().getString(R.string.atu)}, 1)));
        IAPCommonApi.IAPCallback iAPCallback = callback;
        if (iAPCallback != null) {
            // The callback gets the raw, unformatted ak0 text, read through the constructor's
            // context rather than the application context used for the toast.
            iAPCallback.onResult(IAPResult.fail(context.getString(R.string.ak0)));
        }
        Object errorInfo = presenter.getErrorInfo();
        ResultListener resultListener = errorInfo instanceof ResultListener ? (ResultListener) errorInfo : null;
        if (resultListener != null) {
            resultListener.notifyResult();
        }
    }

    /**
     * Same ordering as onUninstalled: the IAP callback is told first, then the presenter's listener.
     */
    @Override
    public void onError() {
        IAPCommonApi.IAPCallback iAPCallback = callback;
        if (iAPCallback != null) {
            // No toast is shown on this path; the failure message is a fixed string from
            // StringDecryptor.
            iAPCallback.onResult(IAPResult.fail(StringDecryptor.decrypt("FARSOwIWBBkwHxMFS3Q=")));
        }
        Object errorInfo = presenter.getErrorInfo();
        ResultListener resultListener = errorInfo instanceof ResultListener ? (ResultListener) errorInfo : null;
        if (resultListener != null) {
            resultListener.notifyResult();
        }
    }
}
