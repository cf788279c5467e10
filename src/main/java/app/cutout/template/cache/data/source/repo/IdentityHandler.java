/*
 * A stateless one-argument function that returns its input unchanged. Callers that need a mapper
 * can pass INSTANCE when no conversion is wanted.
 */
package app.cutout.template.cache.data.source.repo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityHandler extends Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityHandler INSTANCE = new IdentityHandler();

    public IdentityHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
