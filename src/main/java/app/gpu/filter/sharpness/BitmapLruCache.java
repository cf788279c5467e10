/*
 * Zero-argument function supplying the AffineMap1D that RangeTransforms.segment builds from 0–100
 * and 4250–5750; WhiteBalanceFilter passes the shared INSTANCE to LazyKt.lazy.
 */
package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.AffineMap1D;
import app.graphics.transform.geometry.RangeTransforms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapLruCache
    extends Lambda<AffineMap1D>
    implements Function0<AffineMap1D> {
    public static final BitmapLruCache INSTANCE = new BitmapLruCache();

    @Override
    public final AffineMap1D invoke() {
        // Builds the AffineMap1D from the pairs 0 to 100 and 4250 to 5750.
        return RangeTransforms.segment(
            0.0F,
            100.0F,
            4250.0F,
            5750.0F
        );
    }

    /**
     * The argument 0 is the Lambda arity, matching Function0.
     */
    public BitmapLruCache() {
        super(0);
    }
}
