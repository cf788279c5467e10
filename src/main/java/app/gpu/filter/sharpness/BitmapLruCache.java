package app.gpu.filter.sharpness;

import app.gpu.filter.range.Range;
import app.gpu.filter.range.RangeFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapLruCache
    extends Lambda<Range>
    implements Function0<Range> {
    /**
     * Shared instance passed to LazyKt.lazy by WhiteBalanceFilter.
     */
    public static final BitmapLruCache INSTANCE = new BitmapLruCache();

    @Override
    public final Range invoke() {
        // Builds the Range from the pairs 0 to 100 and 4250 to 5750.
        return RangeFactory.create(
            0.0F,
            100.0F,
            4250.0F,
            5750.0F
        );
    }

    public BitmapLruCache() {
        // Arity 0, matching Function0.
        super(0);
    }
}
