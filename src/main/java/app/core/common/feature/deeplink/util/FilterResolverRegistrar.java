package app.core.common.feature.deeplink.util;

import app.FilterHolder;

/**
 * Sets the filter id resolver on FilterHolder; later calls replace the resolver with a new
 * instance.
 */
public final class FilterResolverRegistrar {
    public static final FilterResolverRegistrar INSTANCE = new FilterResolverRegistrar();

    public final void register() {
        FilterHolder.INSTANCE.setResolver(new FilterIdResolver());
    }
}
