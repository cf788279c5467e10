/*
 * Adds a fixed bizType and bizId pair to each JSON object it is invoked with, acting as a
 * one-argument Kotlin function that returns Unit.
 */
package app.cutout.template.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class BizParamsAppender extends Lambda implements Function1 {
    public final int bizType;
    public final int bizId;

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a JSONObject throws ClassCastException here.
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it,
                    "it");
            it.put("bizType", bizType);
            it.put("bizId", bizId);
        } catch (Throwable e) {
            // JSONObject.put declares the checked JSONException, which leaves here unchanged even
            // though putParams declares no exceptions.
            throw rethrow(e);
        }
    }

    public BizParamsAppender(int bizType, int bizId) {
        super(1);
        this.bizType = bizType;
        this.bizId = bizId;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
