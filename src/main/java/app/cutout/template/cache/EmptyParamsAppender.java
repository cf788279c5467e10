/*
 * A shared parameter appender that adds nothing: invoking it only checks that the JSON object is
 * non-null, then returns Unit.
 */
package app.cutout.template.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class EmptyParamsAppender extends Lambda implements Function1 {
    public static final EmptyParamsAppender INSTANCE = new EmptyParamsAppender();

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a JSONObject throws ClassCastException here.
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        Intrinsics.checkNotNullParameter(it,
                "it");
    }

    public EmptyParamsAppender() {
        super(1);
    }
}
