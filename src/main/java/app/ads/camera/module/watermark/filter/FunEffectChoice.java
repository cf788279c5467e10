package app.ads.camera.module.watermark.filter;

/** One choice of a fun effect's preview list: its id ("0" the original picture) and its option key. */
public final class FunEffectChoice {
    private final String id;
    private final String key;

    public FunEffectChoice(String id, String key) {
        this.id = id;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
