package photo.watermark;

import SyncState.runtime.Objects2.Lambda;
import SyncState.runtime.Objects2.Preconditions2;
import SyncState.runtime.functions.Function1;

/**
 * Function object with the same body as StringExtractorA: any non-null argument goes to
 * ChangeFaceApi.requestString with magicType.
 */
public final class StringExtractorB extends Lambda<String>
        implements Function1<Object, String> {
    public static final StringExtractorB INSTANCE = new StringExtractorB();

    @Override
    public final String invoke(Object it) {
        Preconditions2.checkNotNullParameter(it, "it");
        // magicType is read per call, so the value in effect at invocation is the one sent.
        return ChangeFaceApi.requestString(ChangeFaceApi.magicType, it);
    }

    public StringExtractorB() {
        super(1);
    }
}
