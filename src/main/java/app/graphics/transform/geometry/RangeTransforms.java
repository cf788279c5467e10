package app.graphics.transform.geometry;

import kotlin._Assertions;

public final class RangeTransforms {

    /**
     * Maps the range [inMin, inMax] onto [outMin, outMax]: a shift by outMin - inMin followed by
     * a line of the resulting slope through outMin. The slope is 0 when the output range is empty.
     */
    public static final AffineMap1D segment(float inMin, float inMax, float outMin, float outMax) {
        // Both ranges must be ordered low to high; the check only throws while assertions are
        // enabled, so otherwise a reversed range passes through.
        boolean x = (inMin <= inMax && outMin <= outMax);
        if (_Assertions.ENABLED && !x)  {
            throw new AssertionError("Assertion failed");
        }
        float xDist = inMax - inMin;
        float yDist = outMax - outMin;
        // With a non-empty output range and an empty input range, for example inMin = inMax = 2,
        // the slope divides by zero and becomes infinite or NaN.
        boolean degenerate = (yDist == 0.0F);
        // Example: mapping [0, 10] onto [0, 5] gives slope 5 / 10 = 0.5.
        float slope = degenerate ? 0.0F : yDist / xDist;

        return AffineMap1D.Companion.translation(outMin - inMin)
                .multiply(AffineMap1D.Companion.scaleAbout(slope, outMin));
    }
}
