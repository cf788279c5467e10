/*
 * Starts an Alipay payment from an order string and reports the outcome through optional
 * callbacks. pay runs runPayTask on a Bolts background thread, where PayTask.payV2 does the
 * payment, then hands the result map to handlePayResult on the UI thread executor. A thrown
 * exception becomes an empty map.
 */
package app.pay.alipay;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Alipay {
    public static final Alipay INSTANCE = new Alipay();

    public final void pay(final Activity act, final String prepayId, final Function0<Unit> onSuccess, final Function1<? super String, Unit> onFailure, final Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        Task.callInBackground(new Callable() {
            @Override
            public final Object call() {
                return Alipay.runPayTask(prepayId, act);
            }
        }).continueWith(new Continuation() {
            @Override
            public final Object then(Task task) {
                // Runs on the UI thread, so the callbacks may update views directly.
                return Alipay.handlePayResult(onFailure, onSuccess, onCancel, task);
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static final Map runPayTask(String prepayId, Activity act) {
        Intrinsics.checkNotNullParameter(prepayId, "$prepayId");
        Intrinsics.checkNotNullParameter(act, "$act");
        try {
            Map<String, String> map = OrderParser.parse(prepayId);
            PayTask payTask = new PayTask(act);
            // True only when the parsed order's sign_type entry equals RSA2; a missing entry gives
            // false.
            boolean showLoading = Intrinsics.areEqual(map.get("sign_type"), "RSA2");
            return payTask.payV2(prepayId, showLoading);
        } catch (Exception e) {
            // Parse or pay failures yield an empty map instead of a faulted task.
            return MapsKt.emptyMap();
        }
    }

    public static final Unit handlePayResult(Function1 onFailure, Function0 onSuccess, Function0 onCancel, Task it) {
        // With no onFailure, an empty map is not reported here but goes on to PayResult and the
        // status checks.
        if (((Map) it.getResult()).isEmpty() && onFailure != null) {
            onFailure.invoke("\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a");
            return Unit.INSTANCE;
        }
        PayResult payResult = new PayResult((Map) it.getResult());
        String resultStatus = payResult.getResultStatus();
        // 9000 calls onSuccess, 6001 calls onCancel, and any other status goes to onFailure as its
        // message.
        if (Intrinsics.areEqual(resultStatus, "9000")) {
            if (onSuccess == null) {
                // A missing callback returns null instead of Unit; pay never reads the
                // continuation's result.
                return null;
            }
            onSuccess.invoke();
            return Unit.INSTANCE;
        }
        if (Intrinsics.areEqual(resultStatus, "6001")) {
            if (onCancel == null) {
                return null;
            }
            onCancel.invoke();
            return Unit.INSTANCE;
        }
        if (onFailure == null) {
            return null;
        }
        String status = payResult.getResultStatus();
        Intrinsics.checkNotNullExpressionValue(status, "result.resultStatus");
        onFailure.invoke(status);
        return Unit.INSTANCE;
    }
}
