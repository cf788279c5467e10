package app.ripple.animation;

/**
 * Interpolation helpers.
 */
public class Interpolations {

    /**
     * Linear interpolation between <code>startValue</code> and <code>endValue</code> by <code>fraction</code>.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * Returns the progress of <code>currentFrameTimeMillis</code> in the range of <code>startTimeMillis</code> to <code>startTimeMillis + durationMillis</code>.
     */
    public static float progress(long currentFrameTimeMillis, long startTimeMillis, float durationMillis) {
        // Times at or before the start count as no progress, so a negative value never comes out.
        if (currentFrameTimeMillis <= startTimeMillis) {
            return 0;
        }

        // Not capped at 1; 150 ms into a 100 ms span gives 1.5. A duration of 0 divides by zero.
        return (currentFrameTimeMillis - startTimeMillis) / durationMillis;
    }
}
