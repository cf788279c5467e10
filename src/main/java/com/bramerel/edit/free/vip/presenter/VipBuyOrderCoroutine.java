/*
 * Wraps one buy-order request as a Kotlin suspend lambda that takes a CoroutineScope and yields a
 * String. invoke builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend
 * calls VipApi.createBuyOrder with the captured order id, the VIP type as text, the trial flag and
 * the remark. The body has no suspension point, so the request runs inside the first resumption
 * and its string is returned directly.
 */
package com.bramerel.edit.free.vip.presenter;

import app.cache.storage.VipApi;
import app.ads.camera.module.StringDecryptor;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine to create buy order.
 */
@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$buy$1$data$1", f = "VipEquityPresenter.kt", l = {}, m = "invokeSuspend")
public final class VipBuyOrderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    // Coroutine state; invokeSuspend accepts only 0 and throws IllegalStateException for any other
    // value.
    public int label;
    public final String orderId;
    public final int vipType;
    public final boolean isTrial;
    public final String remark;

    public VipBuyOrderCoroutine(String orderId, int vipType, boolean isTrial, String remark, Continuation<? super VipBuyOrderCoroutine> continuation) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.orderId = orderId;
        this.vipType = vipType;
        this.isTrial = isTrial;
        this.remark = remark;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance holding the same captured arguments, so label starts
        // again at 0.
        return (Continuation<Unit>) (Continuation) new VipBuyOrderCoroutine(this.orderId, this.vipType, this.isTrial, this.remark, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((VipBuyOrderCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        // A failure delivered as the resume value is rethrown here, before any request is made.
        ResultKt.throwOnFailure(obj);
        VipApi vipApi = VipApi.INSTANCE;
        String str = this.orderId;
        int i = this.vipType;
        boolean z = this.isTrial;
        String str2 = this.remark;
        // A null remark is sent as an empty string, so createBuyOrder always receives a non-null
        // remark.
        if (str2 == null) {
            str2 = "";
        }
        // The VIP type is passed as text, so for example 3 becomes "3".
        return vipApi.createBuyOrder(str, String.valueOf(i), z, str2);
    }
}
