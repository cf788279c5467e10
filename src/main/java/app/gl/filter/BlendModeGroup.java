package app.gl.filter;

/** The blend modes the layer shaders know, in the order the blend panel lists them. */
public final class BlendModeGroup {
    private BlendModeGroup() {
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
