package app.ripple.animation;

/**
 * Interpolator based on a cubic Bezier curve from (0, 0) to (1, 1) with the control
 * points (p0, p1) and (p2, p3).
 * <br>
 * {@link #interpolation(float)} solves the x curve for the input and returns the y value;
 * {@link #inverse(float)} solves the y curve and returns the x value.
 */
public class BezierInterpolator implements EasingCurve {
    public final Curve x;
    public final Curve y;

    public BezierInterpolator(float p0, float p1, float p2, float p3) {
        this.x = new Polynomial(p0, p2);
        this.y = new Polynomial(p1, p3);
    }

    @Override
    public float interpolation(float input) {
        // Both curves share t; solving the x curve at the input and reading y there gives
        // interpolation, and inverse swaps the roles.
        float t = solveForT(input, x);
        return y.value(t);
    }

    /**
     * Returns t with c.value(t) close to x. Newton's method runs at most 8 steps; if it stalls on
     * a near-zero slope or fails to converge, bisection on [0, 1] follows.
     */
    public final float solveForT(float x, Curve c) {
        // Newton's method first
        float t = x;
        final float epsilon = 1e-6f; // max precision allowed
        for (int i = 0; i < 8; i++) {
            float error = c.value(t) - x;
            if (Math.abs(error) < epsilon) {
                return t;
            } else {
                float slope = c.slope(t);
                if (Math.abs(slope) < epsilon) {
                    // Cannot continue Newton's iteration
                    break;
                } else {
                    t -= error / slope;
                }
            }
        }
        float t0 = 0f;
        float t1 = 1f;
        t = x;
        float tx = 0f;
        // Inputs outside [0, 1] cannot be reached by the bisection, so they are clamped to the
        // nearer end.
        if (x < t0) {
            return t0;
        } else if (x > t1) {
            return t1;
        }

        // Fall back to bisection on [0, 1]
        while (t0 < t1) {
            tx = c.value(t);
            if (Math.abs(tx - x) < epsilon) {
                // Acceptable approximation found
                return t;
            } else if (x > tx) {
                t0 = t;
            } else {
                t1 = t;
            }
            t = (t1 - t0) * .5f + t0;
        }
        return t;
    }

    @Override
    public float inverse(float y) {
        float t = solveForT(y, this.y);
        return x.value(t);
    }

    public interface Curve {
        float value(float t);
        float slope(float t);
    }

    /**
     * One coordinate of a cubic Bezier curve with end points 0 and 1, in power form.
     */
    public static class Polynomial implements Curve {

        public final float cubic;
        public final float quadratic;
        public final float linear;

        /**
         * p1 and p2 are the control coordinates. For (0.4, 0.2): linear 1.2, quadratic -1.8, cubic
         * 1.6, which gives value(1) = 1.
         */
        public Polynomial(float p1, float p2) {
            this.linear = 3.0f * p1;
            this.quadratic = 3.0f * (p2 - p1) - linear;
            this.cubic = 1.0f - linear - quadratic;
        }

        @Override
        public float value(float t) {
            return t * (linear + t * (quadratic + t * cubic));
        }

        @Override
        public float slope(float t) {
            // Derivative of value(t): linear + 2*quadratic*t + 3*cubic*t^2.
            return linear + t * (2.0f * quadratic + cubic * 3.0f * t);
        }
    }

}
