package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.AffineMap1D;
import app.graphics.transform.geometry.RangeTransforms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterIdResolver
    extends Lambda<AffineMap1D>
    implements Function0<AffineMap1D> {
    /**
     * Shared instance passed to LazyKt.lazy by VignetteImageFilter.
     */
    public static final FilterIdResolver INSTANCE = new FilterIdResolver();

    @Override
    public final AffineMap1D invoke() {
        // Builds the AffineMap1D from the pairs 0 to 100 and 0.5 to 1.
        return RangeTransforms.segment(
            0.0F,
            100.0F,
            0.5F,
            1.0F
        );
    }

    public FilterIdResolver() {
        super(0);
    }
}
