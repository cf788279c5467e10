package app.ads.camera.module.sticker;

/** The sticker resources' setting that the resource tabs read: whether it is on. */
public final class StickerResourceConfig {
    public static final Config config = new Config();

    private StickerResourceConfig() {
    }

    public static final class Config {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
