package com.bramerel.edit.free.vip.presenter;

import com.filter.camera.lite.utils.VipOrder;

import app.ads.camera.module.StringDecryptor;
import app.cache.storage.VipApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Performs the blocking refund call; started from the refund request coroutine. */
@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipRefundPresenter$requestRefund$1$data$1", f = "VipRefundPresenter.kt", l = {}, m = "invokeSuspend")
public final class RefundDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super app.cache.storage.CoroutineScope>, Object> {
    public final int $amount;
    public final String $orderNo;
    public final VipOrder $orderType;
    public final String $payType;
    public final String $productId;
    public final String $token;
    public int label;

    public RefundDataCoroutine(VipOrder orderType, String productId, String orderNo, String payType, int amount, String token, Continuation<? super RefundDataCoroutine> continuation) {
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
        return (Continuation<Unit>) (Continuation) new RefundDataCoroutine(this.$orderType, this.$productId, this.$orderNo, this.$payType, this.$amount, this.$token, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super app.cache.storage.CoroutineScope> continuation) {
        return ((RefundDataCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decode(""));
        }
        ResultKt.throwOnFailure(result);
        return VipApi.INSTANCE.requestRefund(this.$orderType, this.$productId, this.$orderNo, this.$payType, this.$amount, this.$token);
    }
}
