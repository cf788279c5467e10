package app.photo.edit.free.present;

import android.util.Log;

import java.util.List;

import app.core.lib.common.StringDecoder;
import app.codec.ApiException;
import app.core.lib.common.net.FeedResult;
import app.core.lib.mvp.base.BaseView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$asyncLoadFeed$1", f = "MinePresenter.kt", l = {121}, m = "invokeSuspend")
public final class AsyncLoadFeed extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean isRefresh;

    public final MinePresenter presenter;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = label;
        done: {
            ApiException error;
            failed: {
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    try {
                        // lets the checked exception be caught around the resumed result
                        if (false) {
                            throw (ApiException) null;
                        }
                        ResultKt.throwOnFailure(result);
                    } catch (ApiException e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    long since = isRefresh
                            ? 0L : MinePresenter.access$getTimestamp$p(presenter);
                    try {
                        if (false) {
                            throw (ApiException) null;
                        }
                        if (MinePresenter.access$getDebug$p(presenter)) {
                            Log.d(MinePresenter.access$getTAG$p(presenter),
                                    Intrinsics.stringPlus(StringDecoder.decode(""),
                                    Boxing.boxBoolean(isRefresh)));
                        }
                        Dispatchers dispatchers = Dispatchers.INSTANCE;
                        CoroutineDispatcher io = Dispatchers.getIO();
                        FeedResultBlock feedResultBlock = new FeedResultBlock(since, null);
                        label = 1;
                        result = BuildersKt.withContext(io, feedResultBlock, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (ApiException e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    FeedResult feedResult = (FeedResult) result;
                    BaseView host = presenter.getHost();
                    FeedRefreshView feedRefreshView;
                    if (host instanceof FeedRefreshView) {
                        feedRefreshView = (FeedRefreshView) host;
                    } else {
                        feedRefreshView = null;
                    }
                    if (feedRefreshView == null) {
                        return Unit.INSTANCE;
                    }
                    boolean success = feedResult.isSuccess();
                    boolean hasMore = false;
                    if (!success) {
                        if (isRefresh) {
                            FeedRefreshView.DefaultImpls.finishLoad$default(feedRefreshView,
                                    Boxing.boxBoolean(false), null, 2, null);
                        }
                        break done;
                    }
                    MinePresenter.access$setTimestamp$p(presenter, feedResult.getTimestamp());
                    List list = feedResult.getData();
                    FeedRefreshView.DefaultImpls.finishLoad$default(feedRefreshView,
                            Boxing.boxBoolean(!feedResult.isLastPage() ? true : hasMore), null, 2, null);
                    feedRefreshView.setData(list, true);
                    break done;
                } catch (ApiException e) {
                    error = e;
                }
            }
            if (isRefresh) {
                BaseView host = presenter.getHost();
                FeedRefreshView feedRefreshView;
                if (host instanceof FeedRefreshView) {
                    feedRefreshView = (FeedRefreshView) host;
                } else {
                    feedRefreshView = null;
                }
                if (feedRefreshView != null) {
                    FeedRefreshView.DefaultImpls.finishLoad$default(feedRefreshView,
                            null, error.getErrorMsg(), 1, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AsyncLoadFeed(boolean z, MinePresenter minePresenter, Continuation<? super AsyncLoadFeed> $completion) {
        super(2, (Continuation) $completion);
        this.isRefresh = z;
        this.presenter = minePresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> source) {
        return (Continuation<Unit>) (Continuation) new AsyncLoadFeed(this.isRefresh, this.presenter, (Continuation) source);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> source) {
        return ((AsyncLoadFeed) (Object) create(scope, source)).invokeSuspend(Unit.INSTANCE);
    }
}
