package app.ads.camera.module.config.repo.local;

import app.cache.base.CloudManager;

/** The saved page's switches from the cloud attributes. */
public final class ConfigRepository {
    private ConfigRepository() {
    }

    public static Flag getFlag() {
        return new Flag(CloudManager.INSTANCE.getInt("no_watermark", 0) == 1);
    }

    public static final class Flag {
        /** Pictures are saved without the watermark. */
        public final boolean noWatermark;

        public Flag(boolean noWatermark) {
            this.noWatermark = noWatermark;
        }

        public boolean getNoWatermark() {
            return noWatermark;
        }
    }
}
