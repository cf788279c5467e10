/*
 * Holds no state and pulls a string out of a raw response through FaceApi.parseId, the same call
 * PayloadStringMapper makes. Callers can share the single INSTANCE.
 */
package photo.watermark;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseStringMapper extends Lambda<String> implements Function1<Object, String> {
    public static final ResponseStringMapper INSTANCE = new ResponseStringMapper();

    public ResponseStringMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object it) {
        // A null argument throws here, before parseId runs.
        Intrinsics.checkNotNullParameter(it, "it");
        return FaceApi.INSTANCE.parseId(it);
    }
}
