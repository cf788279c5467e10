package app.data.content;

import app.config4.FlagConfig;

public final class DiscoveryPageFactory {
    public static final DiscoveryPageFactory INSTANCE = new DiscoveryPageFactory();

    public final BaseStickerFragment createSticker() {
        return new DiscoveryStickerFragment();
    }

    public final BaseStickerFragment createAdListener() {
        return new DiscoveryAdFragment();
    }

    public final boolean isEnabled() {
        return FlagConfig.isEnabled();
    }

    /**
     * @param maxSize must be greater than 0, otherwise do nothing.
     */
    public final void trim(int maxSize) {
        if (maxSize > 0) {
            DbSchema.INSTANCE.trim(maxSize);
        }
    }
}
