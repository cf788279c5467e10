package runtime.functions.internal;

import kotlin.jvm.internal.Lambda;

/** Base of the gallery album page's function objects (kotlin's Lambda), with its arity. */
@SuppressWarnings("rawtypes")
public abstract class AlbumPageLambda extends Lambda {
    public AlbumPageLambda(int arity) {
        super(arity);
    }
}
