package app.editor.feature.vip.buy.presenter;

import app.cache.storage.RightsAndInterests;
import app.ads.camera.module.StringDecryptor;
import app.cache.storage.VipApi;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$checkRights$1$data$1", f = "VipEquityPresenter.kt", l = {}, m = "invokeSuspend")
public final class VipEquityPresenter$5$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super RightsAndInterests>, Object> {
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Runs with no suspension point: the value is read straight from VipApi.suspended and
            // returned, so label never advances past 0.
            return VipApi.suspended.getValue();
        }
        // Any label other than 0 means the body was resumed after it already returned, which is an
        // illegal state.
        throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
    }

    public VipEquityPresenter$5$1(Continuation<? super VipEquityPresenter$5$1> continuation) {
        // Arity 2 matches Function2: a scope plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke builds a fresh instance through create, so label starts at 0 every time.
        return (Continuation<Unit>) (Continuation) new VipEquityPresenter$5$1((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super RightsAndInterests> continuation) {
        return ((VipEquityPresenter$5$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
