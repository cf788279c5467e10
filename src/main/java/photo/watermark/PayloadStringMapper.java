/*
 * Holds no state and pulls a string out of a raw payload through FaceApi.parseId, the same call
 * made by ResponseStringMapper, TokenStringMapper and TokenStringMapper2.
 */
package photo.watermark;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayloadStringMapper extends Lambda<String> implements Function1<Object, String> {
    public static final PayloadStringMapper INSTANCE = new PayloadStringMapper();

    public PayloadStringMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object payload) {
        // The check names the argument "it" rather than "payload", so a null failure reports "it".
        Intrinsics.checkNotNullParameter(payload, "it");
        return FaceApi.INSTANCE.parseId(payload);
    }
}
