package ads;

/** The ad settings holder the cartoon camera page reads (it reads the one instance only). */
public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }
}
