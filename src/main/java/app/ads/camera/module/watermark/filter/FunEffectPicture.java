package app.ads.camera.module.watermark.filter;

/** The picture a fun effect works on: its key (the uploaded picture's path) and whether it is ready. */
public final class FunEffectPicture {
    private final String key;
    private final boolean ready;

    public FunEffectPicture(String key, boolean ready) {
        this.key = key;
        this.ready = ready;
    }

    public String getKey() {
        return key;
    }

    public boolean isReady() {
        return ready;
    }
}
