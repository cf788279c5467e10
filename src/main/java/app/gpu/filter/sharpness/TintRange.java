package app.gpu.filter.sharpness;

import app.gpu.filter.range.Range;
import app.gpu.filter.range.RangeFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TintRange
    extends Lambda<Range>
    implements Function0<Range> {
    /**
     * Shared instance passed to LazyKt.lazy by WhiteBalanceFilter.
     */
    public static final TintRange INSTANCE = new TintRange();

    @Override
    public final Range invoke() {
        // Builds the Range from the pairs 0 to 100 and 0 to 1.
        return RangeFactory.create(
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
