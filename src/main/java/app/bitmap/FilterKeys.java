package app.bitmap;

/**
 * The parameter names a filter's setParam takes.
 */
public final class FilterKeys {
    public static final String BRIGHTNESS = "brightness";
    public static final String SATURATION = "saturation";
    public static final String CONTRAST = "contrast";
    public static final String STRENGTH = "strength";
    public static final String RADIUS = "radius";

    private FilterKeys() {
    }
}
