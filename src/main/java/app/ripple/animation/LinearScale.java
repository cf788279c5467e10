package app.ripple.animation;

/**
 * Scales a value on the domain (A to B) to the proportional representation within the range.<br>
 * Formula: <code>rangeA + slope * (value - domainA)</code>
 * <p>
 * A NaN slope is stored as 0.
 */
public final class LinearScale {
    public final float mDomainA;
    public final float mDomainB;
    public final float mRangeA;
    public final float mRangeB;
    /**
     * A zero-width domain gives NaN for 0/0 (stored as 0) but infinity for a nonzero range over a
     * zero width.
     */
    public final float slope;

    /**
     * Creates a {@link LinearScale} with the given domain and range.
     */
    public LinearScale(float domainA, float domainB, float rangeA, float rangeB) {
        mDomainA = domainA;
        mDomainB = domainB;
        mRangeA  = rangeA;
        mRangeB  = rangeB;
        // Example: domain 0..10 onto range 100..200 gives slope 10, so scale(5) = 150.
        float slope1 = (rangeB - rangeA) / (domainB - domainA);
        slope = Float.isNaN(slope1) ? 0 : slope1;
    }

    @Override
    public String toString() {
        return "LinearScale{" +
                "mDomainA=" + mDomainA +
                ", mDomainB=" + mDomainB +
                ", mRangeA=" + mRangeA +
                ", mRangeB=" + mRangeB +
                '}';
    }

    /**
     * Clamps {@code value} to between min(domainA, domainB) (as the min) and
     * max(domainA, domainB) (as the max).
     */
    public float clamp(float value) {
        // Domains may be given in descending order, so the bounds are ordered before clamping.
        if (mDomainA > mDomainB) {
            return Math.max(mDomainB, Math.min(mDomainA, value));
        } else {
            return Math.max(mDomainA, Math.min(mDomainB, value));
        }
    }

    /**
     * Maps {@code value} from the domain onto the range, without clamping.
     */
    public float scale(float value) {
        // Values outside the domain extrapolate past the range; call clamp first to bound them.
        return mRangeA + (slope * (value - mDomainA));
    }
}
