package app.gl.filter;

/** The blend modes the layer shaders know, in the order the blend panel lists them. */
public final class BlendModeGroup {
    private BlendModeGroup() {
    }

    /**
     * The render pipeline's blend step: draws its second input (the toggle step's output) over
     * the first with the two-input program.
     */
    public static class BlendEffect extends TwoInputFilter {
    }

    public enum BlendMode {
        Normal,
        Dissolve,
        Darken,
        Multiply,
        ColorBurn,
        LinearBurn,
        Lighten,
        Screen,
        ColorDodge,
        LinearDodge,
        Overlay,
        SoftLight,
        HardLight,
        VividLight,
        LinearLight,
        PinLight,
        HardMix,
        Difference,
        Exclusion
    }
}
