package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.AffineMap1D;
import app.graphics.transform.geometry.RangeTransforms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RadiusRange
    extends Lambda<AffineMap1D>
    implements Function0<AffineMap1D> {
    /**
     * Shared instance passed to LazyKt.lazy by VignetteImageFilter.
     */
    public static final RadiusRange INSTANCE = new RadiusRange();

    @Override
    public final AffineMap1D invoke() {
        // Builds the AffineMap1D from the pairs 0 to 100 and 0.4 to 0.8.
        return RangeTransforms.segment(
            0.0F,
            100.0F,
            0.4F,
            0.8F
        );
    }

    public RadiusRange() {
        super(0);
    }
}
