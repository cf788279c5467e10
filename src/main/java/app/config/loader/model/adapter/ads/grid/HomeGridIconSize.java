package app.config.loader.model.adapter.ads.grid;

/** The home grid's measures. */
public final class HomeGridIconSize {
    /** An entry's icon side, in dp. */
    public static final float SIZE = 48f;

    private HomeGridIconSize() {
    }

    public static float getSize() {
        return SIZE;
    }
}
