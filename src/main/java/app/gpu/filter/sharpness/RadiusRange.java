package app.gpu.filter.sharpness;

import app.gpu.filter.range.Range;
import app.gpu.filter.range.RangeFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RadiusRange
    extends Lambda<Range>
    implements Function0<Range> {
    /**
     * Shared instance passed to LazyKt.lazy by TapItem.
     */
    public static final RadiusRange INSTANCE = new RadiusRange();

    @Override
    public final Range invoke() {
        // Builds the Range from the pairs 0 to 100 and 0.4 to 0.8.
        return RangeFactory.create(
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
