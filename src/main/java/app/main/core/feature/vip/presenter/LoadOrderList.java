/*
 * Runs one load of the VIP order list as a coroutine. It first moves the presenter's page counter,
 * then fetches that page on the IO dispatcher through LoadOrderListData, and finally reports the
 * outcome to the presenter's view. The label field drives a two-step resume: state 0 starts the
 * request and state 1 picks up its result. If the fetch fails or returns null, a load-more rolls
 * the page back and the view is told through setRefresh(loadMore). On success the view gets
 * onResult with the data and message.
 */
package app.main.core.feature.vip.presenter;

import app.ads.camera.module.StringDecryptor;
import app.common.core.data.model.BaseResp;
import com.common.lib.mvp.base.BaseView;
import app.main.core.feature.vip.contract.OrderListView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bramerel.edit.free.vip.presenter.VipNotesPresenter$loadOrderList$1",
        f = "VipNotesPresenter.kt",
        l = {32},
        m = "invokeSuspend"
)
public final class LoadOrderList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Resume point of this coroutine: 0 before the IO call and 1 after it suspended. Any other
    // value reaches the default branch and throws IllegalStateException.
    public int label;

    // True for a load-more, which moves to the next page; false for a refresh, which starts at
    // page 1. It is passed unchanged to the view in every outcome.
    public final boolean val$loadMore;
    // Presenter whose page counter is read and written here and whose view receives the outcome.
    public final VipNotesPresenter val$presenter;

    @Override
    public final Object invokeSuspend(Object result) {
        // Marker that withContext returns when it suspends. Returning it hands control back until
        // the coroutine is resumed with label 1.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            default:
                throw new IllegalStateException(StringDecryptor.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            // Resumed after withContext: result holds either the BaseResp or a failure, and
            // throwOnFailure rethrows the failure so the catch can roll back the page.
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    if (val$loadMore) {
                        VipNotesPresenter.setPage(val$presenter, VipNotesPresenter.getPage(val$presenter) - 1);
                    }

                    BaseView viewExp = val$presenter.getView();
                    // The view may be absent or of another type; the check then gives null and the
                    // view update is skipped.
                    OrderListView overlayViewExp = (OrderListView) (viewExp instanceof OrderListView ? viewExp : null);
                    if (overlayViewExp != null) {
                        overlayViewExp.setRefresh(val$loadMore);
                    }
                    return Unit.INSTANCE;
                }
                break;

            // First entry, where result is the Unit passed by invoke, so throwOnFailure only
            // throws if the coroutine was started with a failure.
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    // loading more continues with the next page, otherwise start again from the first
                    if (!val$loadMore) {
                        VipNotesPresenter.setPage(val$presenter, 1);
                    } else {
                        // The page moves forward before the request is made, and a failed request
                        // moves it back. After one failed load-more the next try asks for the
                        // same page again. For example, the page goes 2 to 3, the request fails,
                        // the page returns to 2, and the next try asks for 3.
                        VipNotesPresenter.setPage(val$presenter, VipNotesPresenter.getPage(val$presenter) + 1);
                    }

                    // The fetch runs on the IO dispatcher while this coroutine waits. Label is set
                    // to 1 before the call so that a suspended call resumes in case 1.
                    CoroutineDispatcher IO = Dispatchers.getIO();
                    // The block reads the page only when it runs, so it sees the counter as
                    // changed just above.
                    Function2 block = (Function2) (new LoadOrderListData(val$presenter, (Continuation) null));
                    this.label = 1;
                    result = BuildersKt.withContext(IO, block, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    if (val$loadMore) {
                        VipNotesPresenter.setPage(val$presenter, VipNotesPresenter.getPage(val$presenter) - 1);
                    }
                    BaseView viewExp = val$presenter.getView();
                    OrderListView overlayViewExp = (OrderListView) (viewExp instanceof OrderListView ? viewExp : null);
                    if (overlayViewExp != null) {
                        overlayViewExp.setRefresh(val$loadMore);
                    }
                    return Unit.INSTANCE;
                }
                // withContext returned without suspending, so result already holds the response
                // and falls through to the shared handling below.
                break;
        }

        // Shared handling for both the direct path and the resumed path.
        try {
            BaseResp response = (BaseResp) result;
            // A null response is treated as a failure: a load-more moves the page back, and the
            // view only stops its refresh or load-more state and gets no data.
            if (response == null) {
                if (val$loadMore) {
                    VipNotesPresenter.setPage(val$presenter, VipNotesPresenter.getPage(val$presenter) - 1);
                }
                BaseView view = val$presenter.getView();
                OrderListView overlayView = (OrderListView) (view instanceof OrderListView ? view : null);
                if (overlayView != null) {
                    overlayView.setRefresh(val$loadMore);
                }
                return Unit.INSTANCE;
            } else {
                BaseView view = val$presenter.getView();
                OrderListView overlayView = (OrderListView) (view instanceof OrderListView ? view : null);
                if (overlayView == null) {
                    return Unit.INSTANCE;
                } else {
                    // The page stays as it was set, so the next load-more continues from it.
                    overlayView.onResult(val$loadMore,
                            response.getData(),
                            response.getMessage());
                    return Unit.INSTANCE;
                }
            }
        } catch (Exception e) {
            BaseView viewExp = val$presenter.getView();
            OrderListView overlayViewExp = (OrderListView) (viewExp instanceof OrderListView ? viewExp : null);
            if (overlayViewExp != null) {
                overlayViewExp.setRefresh(val$loadMore);
            }
        }

        return Unit.INSTANCE;
    }

    // Arity 2 matches the (scope, continuation) signature. completion is resumed when the block
    // finishes.
    public LoadOrderList(boolean loadMore, VipNotesPresenter presenter, Continuation<? super LoadOrderList> completion) {
        super(2, (Continuation) completion);

        val$loadMore = loadMore;
        val$presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance with the same flag and presenter, so its label begins
        // at 0.
        Continuation continuation = (Continuation) (new LoadOrderList(val$loadMore, val$presenter, (Continuation) completion));
        return continuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Entry point used by the coroutine builder: it builds a fresh instance and runs it from
        // state 0 with Unit as input.
        return ((LoadOrderList) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
