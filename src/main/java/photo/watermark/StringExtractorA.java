package photo.watermark;

import SyncState.runtime.Objects2.Lambda;
import SyncState.runtime.Objects2.Preconditions2;
import SyncState.runtime.functions.Function1;

/**
 * Function object that turns any non-null argument into a string by passing it to
 * ChangeFaceApi.requestString with the current magicType.
 */
public final class StringExtractorA extends Lambda<String>
        implements Function1<Object, String> {
    public static final StringExtractorA INSTANCE = new StringExtractorA();

    @Override
    public final String invoke(Object it) {
        Preconditions2.checkNotNullParameter(it, "it");
        // magicType is read on each call, not at construction, so a later change to it takes
        // effect here.
        return ChangeFaceApi.requestString(ChangeFaceApi.magicType, it);
    }

    public StringExtractorA() {
        super(1);
    }
}
