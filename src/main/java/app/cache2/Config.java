package app.cache2;

/**
 * Render switches of the GL effects: high precision (half-float targets and the full bloom graph)
 * is off, so the effects build their 8-bit chains.
 */
public final class Config {
    public static boolean HIGH_PRECISION = false;
    // Off: the bloom graph blurs its glow stage instead of running the GPU glow group.
    public static boolean useGpu = false;
    // Off: the gauge graph takes its blended chain instead of the colour-adjusted one.
    public static boolean enableFilter = false;

    private Config() {
    }
}
