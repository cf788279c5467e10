package photo.watermark;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Reads the face server's answer into the id of the started job.
 */
public final class StringExtractorB extends Lambda<String>
        implements Function1<Object, String> {
    public static final StringExtractorB INSTANCE = new StringExtractorB();

    @Override
    public final String invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return FaceApi.INSTANCE.parseId(it);
    }

    public StringExtractorB() {
        super(1);
    }
}
