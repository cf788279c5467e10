package app.gl.filter;

/**
 * The filters' uniform and step-check helpers under the names some filters call them by; each
 * hands on to {@link GlCommon}.
 */
public final class GlFilterUtilsKt {
    private GlFilterUtilsKt() {
    }

    public static void logStep$default(GlCommon filter, String code, boolean strict, int mask, Object marker) {
        GlCommon.logStep$default(filter, code, strict, mask, marker);
    }

    public static void setUniformFloat$default(GlCommon filter, int location, float value, String code, int mask, Object marker) {
        GlCommon.setFloat$default(filter, location, value, code, mask, marker);
    }

    public static void setUniformInt$default(GlCommon filter, int location, int value, String code, int mask, Object marker) {
        GlCommon.setInt$default(filter, location, value, code, mask, marker);
    }
}
