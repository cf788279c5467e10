package adapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class MarqueeDataFactory
        extends Lambda<MarqueeAdapter>
        implements Function0<MarqueeAdapter> {

    public static final MarqueeDataFactory INSTANCE = new MarqueeDataFactory();

    @Override
    public final MarqueeAdapter invoke() {
        return new MarqueeAdapter();
    }

    public MarqueeDataFactory() {
        super(0);
    }
}
