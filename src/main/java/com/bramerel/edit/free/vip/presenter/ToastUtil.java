package com.bramerel.edit.free.vip.presenter;

import com.filter.camera.lite.utils.VipOrder;

import app.ui.loading.overlay.OverlayHost;
import app.ads.camera.module.StringDecryptor;
import com.bramerel.edit.free.vip.view.RefundCallback;
import vip.cyclepay.view.VipOrderCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ToastUtil extends EventTracker implements VipOrderCallback {

    /** Runs the refund request on the IO dispatcher and reports the outcome to the overlay host. */
    @DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipRefundPresenter$requestRefund$1", f = "VipRefundPresenter.kt", l = {25}, m = "invokeSuspend")
    final class RequestRefundCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        final int $amount;
        final String $orderNo;
        final VipOrder $orderType;
        final String $payType;
        final String $productId;
        final String $token;
        public int label;

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object $result) {
            Object result;
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            RefundCallback refundCallback = null;
            if (i == 0) {
                ResultKt.throwOnFailure($result);
            } else if (i != 1) {
                throw new IllegalStateException(StringDecryptor.decode(""));
            }
            try {
                if (i == 0) {
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    CoroutineDispatcher io = Dispatchers.getIO();
                    RefundDataCoroutine dataCoroutine = new RefundDataCoroutine(this.$orderType, this.$productId, this.$orderNo, this.$payType, this.$amount, this.$token, null);
                    this.label = 1;
                    result = BuildersKt.withContext(io, dataCoroutine, this);
                    if (result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    result = $result;
                }
                app.cache.storage.CoroutineScope refund = (app.cache.storage.CoroutineScope) result;
                OverlayHost host = ToastUtil.this.getOverlayHost();
                RefundCallback resultCallback = null;
                if (host instanceof RefundCallback) {
                    resultCallback = (RefundCallback) host;
                }
                if (resultCallback != null) {
                    resultCallback.onResult(refund != null && refund.isSuccess());
                }
            } catch (Exception e) {
                OverlayHost host2 = ToastUtil.this.getOverlayHost();
                if (host2 instanceof RefundCallback) {
                    refundCallback = (RefundCallback) host2;
                }
                if (refundCallback != null) {
                    refundCallback.onResult(false);
                }
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }

        RequestRefundCoroutine(VipOrder orderType, String productId, String orderNo, String payType, int amount, String token, Continuation<? super RequestRefundCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$orderType = orderType;
            this.$productId = productId;
            this.$orderNo = orderNo;
            this.$payType = payType;
            this.$amount = amount;
            this.$token = token;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RequestRefundCoroutine(this.$orderType, this.$productId, this.$orderNo, this.$payType, this.$amount, this.$token, (Continuation) continuation);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((RequestRefundCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // vip.cyclepay.view.VipOrderCallback
    public void onOrder(VipOrder orderType, String productId, String orderNo, String payType, int amount, String token) {
        Intrinsics.checkNotNullParameter(orderType, StringDecryptor.decode(""));
        Intrinsics.checkNotNullParameter(productId, StringDecryptor.decode(""));
        Intrinsics.checkNotNullParameter(orderNo, StringDecryptor.decode(""));
        Intrinsics.checkNotNullParameter(payType, StringDecryptor.decode(""));
        Intrinsics.checkNotNullParameter(token, StringDecryptor.decode(""));
        launch(new RequestRefundCoroutine(orderType, productId, orderNo, payType, amount, token, null));
    }
}
