package photo.watermark;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the id of the started magic face job from the face server's answer.
 */
public final class MagicFaceTypeMapper extends Lambda<String> implements Function1<Object, String> {
    public static final MagicFaceTypeMapper INSTANCE = new MagicFaceTypeMapper();

    public MagicFaceTypeMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object payload) {
        Intrinsics.checkNotNullParameter(payload, "it");
        // Non-null payload is required; the null check above throws before this call.
        return FaceApi.INSTANCE.parseId(payload);
    }
}
