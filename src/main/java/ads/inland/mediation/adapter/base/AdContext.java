package ads.inland.mediation.adapter.base;

/**
 * Where an ad is requested from: the scene (page) and the entry that asked for it.
 */
public final class AdContext {
    /** No scene and no entry known. */
    public static final AdContext DEFAULT = new AdContext("", "");

    public final String scene;
    public final String entry;

    public AdContext(String scene, String entry) {
        this.scene = scene;
        this.entry = entry;
    }

    @Override
    public String toString() {
        return "AdContext{scene=" + scene + ", entry=" + entry + '}';
    }
}
