/*
 * Coroutine body that reads the current cycle pay date result from VipApi and returns it, or null,
 * as the value of a withContext call in VipCyclePayDatePresenter. It never suspends, so it runs
 * once, in state zero.
 */
package com.bramerel.edit.free.vip.presenter;

import app.ads.camera.module.StringDecryptor;
import app.cache.storage.TryCyclePayDate;
import app.cache.storage.VipApi;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Fetches the cycle pay date result; run on a background dispatcher.
@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipCyclePayDatePresenter$checkCyclePayDate$1$data$1", f = "VipCyclePayDatePresenter.kt", l = {}, m = "invokeSuspend")
public final class SetWallpaperTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super TryCyclePayDate>, Object> {

    // Resume state; only zero is valid here because the body never suspends.
    public int label;

    public SetWallpaperTask(Continuation<? super SetWallpaperTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance for each start; the argument value is ignored.
        return (Continuation<Unit>) (Continuation) new SetWallpaperTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super TryCyclePayDate> p2) {
        // Starts a fresh copy with Unit as the initial result.
        return ((SetWallpaperTask) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label other than zero means an unexpected resume, so the call is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        ResultKt.throwOnFailure(result);
        return VipApi.INSTANCE.getResult();
    }

}
