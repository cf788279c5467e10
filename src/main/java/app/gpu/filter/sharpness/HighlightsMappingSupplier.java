/*
 * Supplies the highlights mapping handed to a lazy initializer in HighlightsFilter, built by
 * RangeTransforms.segment from the input endpoints 0 and 100 and the output endpoints -0.12 and
 * 0.12.
 */
package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.RangeTransforms;
import app.graphics.transform.geometry.AffineMap1D;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless lambda supplying this filter's AffineMap1D, so one shared instance is enough.
 */
public final class HighlightsMappingSupplier extends Lambda<AffineMap1D> implements Function0<AffineMap1D> {
    public static final HighlightsMappingSupplier INSTANCE = new HighlightsMappingSupplier();

    public HighlightsMappingSupplier() {
        // The argument 0 is the lambda's arity, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final AffineMap1D invoke() {
        // The output endpoints are symmetric about zero, so they are signed adjustments rather
        // than factors.
        return RangeTransforms.segment(0.0f, 100.0f, -0.12f, 0.12f);
    }
}
