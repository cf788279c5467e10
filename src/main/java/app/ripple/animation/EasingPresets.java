package app.ripple.animation;

/**
 * Preset cubic Bezier curves.
 */
public class EasingPresets {

    /**
     * Standard ease-in-out curve.
     */
    public static final EasingCurve STANDARD = new BezierInterpolator(0.4f, 0.0f, 0.2f, 1.0f);

    /**
     * Accelerating ease-in curve.
     */
    public static final EasingCurve ACCELERATE;

    static {
        // These two curves are built but not kept
        new BezierInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        ACCELERATE = new BezierInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
        new BezierInterpolator(0.0f, 0.0f, 1.0f, 1.0f);
    }

    /**
     * Applies {@code endCurve} to the complement of {@code startCurve}'s inverse at {@code alpha}.
     */
    public static float blend(EasingCurve startCurve, EasingCurve endCurve, float alpha) {
        // Example: if startCurve.inverse(alpha) returns 0.25, the result is
        // endCurve.interpolation(0.75).
        float t = startCurve.inverse(alpha);
        return endCurve.interpolation(1 - t);
    }
}
