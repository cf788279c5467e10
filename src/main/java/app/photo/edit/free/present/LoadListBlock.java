package app.photo.edit.free.present;

import java.util.List;

import app.photo.edit.free.category.model.Item;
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

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$loadContentList$1$data$1", f = "MinePresenter.kt", l = {}, m = "invokeSuspend")
public final class LoadListBlock extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super List<Item>>, Object> {
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        List<Item> list = null;
        try {
            list = TemplateApi.INSTANCE.fetchList();
        } catch (Exception e) {
        }
        return list;
    }

    public LoadListBlock(Continuation<? super LoadListBlock> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> source) {
        return (Continuation<Unit>) (Continuation) new LoadListBlock((Continuation) source);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super List<Item>> source) {
        return ((LoadListBlock) (Object) create(scope, source)).invokeSuspend(Unit.INSTANCE);
    }
}
