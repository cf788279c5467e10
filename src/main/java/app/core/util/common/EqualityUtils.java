package app.core.util.common;

/** Equality check of the watermark rows. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    /** True when both are null or equal. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
