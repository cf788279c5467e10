package adapter;

import SyncState.util.Objects2.TapItem;
import SyncState.util.callbacks.Callback2;

public final class MarqueeDataFactory
        extends TapItem<MarqueeAdapter>
        implements Callback2<MarqueeAdapter> {

    public static final MarqueeDataFactory INSTANCE = new MarqueeDataFactory();

    @Override
    public final MarqueeAdapter invoke() {
        return new MarqueeAdapter();
    }

    public MarqueeDataFactory() {
        super(0);
    }
}
