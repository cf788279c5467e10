package app.gpu.filter.sharpness;

import app.gpu.filter.util.Bounds;
import app.gpu.filter.util.Range;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless lambda supplying this filter's Bounds, so one shared instance is enough.
 */
public final class HighlightsFilter$1 extends Lambda<Bounds> implements Function0<Bounds> {
    public static final HighlightsFilter$1 INSTANCE = new HighlightsFilter$1();

    public HighlightsFilter$1() {
        super(0);
    }

    @Override
    public final Bounds invoke() {
        // The arguments run 0 to 100, then -0.12 to 0.12, in Range.create's order.
        return Range.create(0.0f, 100.0f, -0.12f, 0.12f);
    }
}
