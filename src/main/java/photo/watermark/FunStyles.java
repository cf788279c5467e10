package photo.watermark;

/**
 * Holds the face-fusion screen's view helper ({@link FaceFusionView}) that saving a watermarked
 * result and the fusion dialog go through; none is set when the screen supplies none.
 */
public final class FunStyles {
    public static final FunStyles INSTANCE = new FunStyles();

    public FaceFusionView config;

    private FunStyles() {
    }

    public FaceFusionView getConfig() {
        return config;
    }
}
