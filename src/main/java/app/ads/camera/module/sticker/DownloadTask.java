package app.ads.camera.module.sticker;

/** The sticker resources' setting that the resource tabs read: whether it is on. */
public final class DownloadTask {
    public static final Config config = new Config();

    private DownloadTask() {
    }

    public static final class Config {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
