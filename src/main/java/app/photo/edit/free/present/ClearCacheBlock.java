package app.photo.edit.free.present;

import app.core.lib.common.StringDecoder;
import app.cutout.template.cache.TemplateApi;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$loadContentList$1$1", f = "MinePresenter.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheBlock extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        TemplateApi.INSTANCE.clearCache();
        return Unit.INSTANCE;
    }

    public ClearCacheBlock(Continuation<? super ClearCacheBlock> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> source) {
        return (Continuation<Unit>) (Continuation) new ClearCacheBlock((Continuation) source);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> source) {
        return ((ClearCacheBlock) (Object) create(scope, source)).invokeSuspend(Unit.INSTANCE);
    }
}
