package app.gl.filter;

/**
 * Uniform helpers under the names the blur filter calls them by; each hands on to {@link GlCommon}.
 */
public final class Uniforms {
    private Uniforms() {
    }

    public static void setInt(GlCommon filter, int location, int value, String code, int mask, Object marker) {
        GlCommon.setInt$default(filter, location, value, code, mask, marker);
    }

    public static void setFloat(GlCommon filter, int location, float value, String code, int mask, Object marker) {
        GlCommon.setFloat$default(filter, location, value, code, mask, marker);
    }
}
