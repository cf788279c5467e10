package app.core.common.feature.deeplink.util;

import app.FilterHolder;

/**
 * Sets the filter id resolver on FilterHolder; later calls replace the resolver with a new
 * instance.
 */
public final class TapItem {
    public static final TapItem INSTANCE = new TapItem();

    public final void register() {
        FilterHolder.INSTANCE.setResolver(new FilterIdResolver());
    }
}
