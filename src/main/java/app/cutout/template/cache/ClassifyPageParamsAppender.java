package app.cutout.template.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Adds classifyId, num and startFrom to a JSON parameter object, all three always written.
 */
public final class ClassifyPageParamsAppender extends Lambda implements Function1 {
    public final long classifyId;
    public final int num;
    public final long startFrom;

    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it,
                    "it");
            it.put("classifyId", classifyId);
            it.put("num", num);
            // startFrom stays a long in the JSON, so large offsets are not truncated to int.
            it.put("startFrom", startFrom);
        } catch (Throwable e) {
            // A checked JSONException from put passes through as is, not wrapped in another
            // exception.
            throw rethrow(e);
        }
    }

    public ClassifyPageParamsAppender(long classifyId, int num, long startFrom) {
        super(1);
        this.classifyId = classifyId;
        this.num = num;
        this.startFrom = startFrom;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
