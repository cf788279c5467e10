package app.photo.edit.free.present;

import app.core.lib.common.StringDecoder;
import app.core.lib.common.bean.feed.FeedEntry;
import app.core.lib.common.feed.api.FeedApi;
import app.core.lib.common.net.FeedResult;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$asyncLoadFeed$1$feedResult$1", f = "MinePresenter.kt", l = {}, m = "invokeSuspend")
public final class FeedResultBlock extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super FeedResult<FeedEntry>>, Object> {
    public final long timestamp;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        return FeedApi.INSTANCE.getFeeds(timestamp, StringDecoder.decode(""));
    }

    public FeedResultBlock(long j, Continuation<? super FeedResultBlock> $completion) {
        super(2, (Continuation) $completion);
        this.timestamp = j;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> source) {
        return (Continuation<Unit>) (Continuation) new FeedResultBlock(this.timestamp, (Continuation) source);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super FeedResult<FeedEntry>> source) {
        return ((FeedResultBlock) (Object) create(scope, source)).invokeSuspend(Unit.INSTANCE);
    }
}
