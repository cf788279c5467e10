/*
 * Fetches one page of VIP orders, ten per page, as the block that LoadOrderList runs on the IO
 * dispatcher. It reads the presenter's current page when it runs and returns the BaseResp from
 * VipApi.loadOrders directly, without suspending, so its label stays at 0.
 */
package app.main.core.feature.vip.presenter;

import com.filter.camera.lite.utils.VipOrder;

import app.ads.camera.module.StringDecryptor;
import app.cache.storage.VipApi;
import app.common.core.data.model.BaseResp;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bramerel.edit.free.vip.presenter.VipNotesPresenter$loadOrderList$1$data$1",
        f = "VipNotesPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadOrderListData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BaseResp<VipOrder>>, Object> {

    public int label;

    public final VipNotesPresenter val$presenter;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The page size is fixed at 10 and the page is read when this runs. For a
                // load-more from page 2 the caller has already moved it to 3, so page 3 is asked
                // for. Any exception from loadOrders reaches the caller's catch.
                return VipApi.INSTANCE.loadOrders(VipNotesPresenter.getPage(val$presenter), 10);
            default:
                // Only state 0 exists; any other label means the block was resumed in a state it
                // does not have.
                throw new IllegalStateException(StringDecryptor.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }

    // completion is resumed with the BaseResp when the block ends.
    public LoadOrderListData(VipNotesPresenter presenter, Continuation<? super LoadOrderListData> completion) {
        super(2, (Continuation) completion);

        val$presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = (Continuation) (new LoadOrderListData(val$presenter, (Continuation) completion));
        return continuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super BaseResp<VipOrder>> completion) {
        // Each call runs on a fresh copy starting at state 0.
        return ((LoadOrderListData) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
