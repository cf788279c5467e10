package app.ads.camera.module.config;

/** Whether the cutout page's save goes through the default (first) load before saving. */
public final class FeatureConfig {
    public static boolean enabled;

    private FeatureConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
