package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.Picture;
import app.graphics.transform.geometry.RangeTransforms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TintRange
    extends Lambda<Picture>
    implements Function0<Picture> {
    /**
     * Shared instance passed to LazyKt.lazy by WhiteBalanceFilter.
     */
    public static final TintRange INSTANCE = new TintRange();

    @Override
    public final Picture invoke() {
        // Builds the Picture from the pairs 0 to 100 and 0 to 1.
        return RangeTransforms.segment(
            0.0F,
            100.0F,
            0.0F,
            1.0F
        );
    }

    public TintRange() {
        super(0);
    }
}
