package core;

/** The unit value that the gallery album page's code returns from its void-like steps (kotlin's Unit). */
public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
