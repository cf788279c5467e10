/*
 * Holds no state and pulls a string out of a raw response through FaceApi.parseId, the same call
 * TokenStringMapper makes. Callers can share the single INSTANCE.
 */
package photo.watermark;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenStringMapper2 extends Lambda<String> implements Function1<Object, String> {
    public static final TokenStringMapper2 INSTANCE = new TokenStringMapper2();

    public TokenStringMapper2() {
        super(1);
    }

    @Override
    public final String invoke(Object it) {
        // A null argument throws here, before parseId runs.
        Intrinsics.checkNotNullParameter(it, "it");
        return FaceApi.INSTANCE.parseId(it);
    }
}
