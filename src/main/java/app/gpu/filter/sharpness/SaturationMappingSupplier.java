/*
 * Supplies the saturation mapping handed to a lazy initializer in SaturationFilter, built by
 * RangeTransforms.segment from the input endpoints 0 and 100 and the output endpoints 0 and 2.
 */
package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.RangeTransforms;
import app.graphics.transform.geometry.AffineMap1D;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless lambda supplying the saturation AffineMap1D. It is shared through INSTANCE.
 */
public final class SaturationMappingSupplier extends Lambda<AffineMap1D> implements Function0<AffineMap1D> {
    public static final SaturationMappingSupplier INSTANCE = new SaturationMappingSupplier();

    public SaturationMappingSupplier() {
        // The argument 0 is the lambda's arity, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final AffineMap1D invoke() {
        // The output runs from 0 up to 2, so the input midpoint pairs with 1 if segment
        // interpolates linearly.
        return RangeTransforms.segment(0.0f, 100.0f, 0.0f, 2.0f);
    }
}
