package app.vip.buy;

import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.List;

import app.cache.util.StringDecoder;
import app.cache.util.data.StyleNameMapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 商品列表请求的 IO 协程：读取商品分组列表。
 *
 * @see GoodListRequestCoroutine
 */
@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$loadGoodListRequest$1$data$1", f = "VipEquityPresenter.kt", l = {}, m = "invokeSuspend")
public final class GoodListRequestCoroutine$1 extends SuspendLambda implements Function2 {
    public int label;

    // Arity 2 matches Function2: the coroutine scope plus the continuation that receives the
    // result.
    public GoodListRequestCoroutine$1(Continuation<? super GoodListRequestCoroutine$1> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // State 0 is the only valid entry, because the block never suspends and so never advances
        // label.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Runs on the dispatcher chosen by the caller. The returned list becomes the value of
            // the caller's withContext call.
            return StyleNameMapper.decode.getGoodsGroups();
        }
        // Reaching here means the block was resumed in a state other than 0, which this
        // single-step block cannot handle.
        throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new GoodListRequestCoroutine$1((Continuation) continuation));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    // Builds a fresh instance for each call, so label always starts at 0.
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<VipGoodsGroup>> continuation) {
        return ((GoodListRequestCoroutine$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
