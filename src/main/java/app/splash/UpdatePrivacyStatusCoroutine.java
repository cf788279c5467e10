package app.splash;

import android.content.Context;

import app.ads.camera.module.StringDecryptor;
import app.cutout.dialog.PrivacyHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.splash.SplashViewModel$checkPrivacyStatus$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdatePrivacyStatusCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public int label;
    public final SplashViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        ResultKt.throwOnFailure(obj);
        if (!PrivacyHelper.INSTANCE.hasPrivacyAccepted(this.$context)) {
            this.this$0.loadCount(1);
            return Unit.INSTANCE;
        }
        this.this$0.loadCount(2);
        return Unit.INSTANCE;
    }

    public UpdatePrivacyStatusCoroutine(Context context, SplashViewModel splashViewModel, Continuation<? super UpdatePrivacyStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.this$0 = splashViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdatePrivacyStatusCoroutine(this.$context, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdatePrivacyStatusCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
