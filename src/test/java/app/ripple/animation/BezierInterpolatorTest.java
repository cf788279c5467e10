package app.ripple.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cubic Bezier easing the focus ring's radius and fade follow. */
@RunWith(RobolectricTestRunner.class)
public class BezierInterpolatorTest {

    @Test
    public void interpolationFollowsTheCurveAndInverseMapsBack() {
        BezierInterpolator curve = new BezierInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
        // At t = 0.5 the curve passes through x = 0.65, y = 0.5.
        assertEquals(0.5f, curve.interpolation(0.65f), 1e-4f);
        assertEquals(0.65f, curve.inverse(0.5f), 1e-4f);
    }
}
