package app.gl.filter;

/**
 * Uniform helpers of the one-input filters ({@link OneInputGlFilter}); each hands on to {@link GlCommon}.
 */
public final class UniformUploadHelper {
    private UniformUploadHelper() {
    }

    /** An angle in radians, uploaded as a float. */
    public static void setAngle(GlCommon filter, int location, double radians, String code, int mask, Object marker) {
        GlCommon.setFloat$default(filter, location, (float) radians, code, mask, marker);
    }

    public static void setFloat(GlCommon filter, int location, float value, String code, int mask, Object marker) {
        GlCommon.setFloat$default(filter, location, value, code, mask, marker);
    }

    /** A size in pixels, uploaded as an int. */
    public static void setSize(GlCommon filter, int location, int pixels, String code, int mask, Object marker) {
        GlCommon.setInt$default(filter, location, pixels, code, mask, marker);
    }
}
