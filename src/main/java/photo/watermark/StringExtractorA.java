package photo.watermark;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Reads the face server's answer into the id of the started job.
 */
public final class StringExtractorA extends Lambda<String>
        implements Function1<Object, String> {
    public static final StringExtractorA INSTANCE = new StringExtractorA();

    @Override
    public final String invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return FaceApi.INSTANCE.parseId(it);
    }

    public StringExtractorA() {
        super(1);
    }
}
