/*
 * Writes the paging fields num and startFrom, plus an optional type, into each JSON object it is
 * invoked with, acting as a one-argument Kotlin function that returns Unit.
 */
package app.cutout.template.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class TypedPageParamsAppender extends Lambda implements Function1 {
    public final int num;
    public final long startFrom;
    public final int type;

    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it,
                    "it");
            it.put("num", num);
            // startFrom is put as a long, so values beyond the int range keep their full value.
            it.put("startFrom", startFrom);
            int type = this.type;
            // -1 leaves the type out of the request
            if (type != -1) {
                // For example, type 3 adds "type": 3, while type -1 writes only num and startFrom.
                it.put("type", type);
            }
        } catch (Throwable e) {
            // A JSONException from put leaves here unwrapped.
            throw rethrow(e);
        }
    }

    public TypedPageParamsAppender(int num, long startFrom, int type) {
        super(1);
        this.num = num;
        this.startFrom = startFrom;
        this.type = type;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
