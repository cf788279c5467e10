/*
 * Acts as a parameter appender that leaves the JSON object unchanged; its single INSTANCE can be
 * shared because it holds no state.
 */
package app.cutout.template.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class NoExtraParamsAppender extends Lambda implements Function1 {
    public static final NoExtraParamsAppender INSTANCE = new NoExtraParamsAppender();

    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        // A null object throws here, so the call still fails on null even though nothing is
        // written.
        Intrinsics.checkNotNullParameter(it,
                "it");
    }

    public NoExtraParamsAppender() {
        super(1);
    }
}
