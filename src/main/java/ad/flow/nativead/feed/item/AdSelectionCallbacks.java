package ad.flow.nativead.feed.item;

/** Holds the callback type that {@link NoOpFeedAdSelector#select} takes. */
public final class AdSelectionCallbacks {
    private AdSelectionCallbacks() {
    }

    /** Told about an ad selected for a feed item. */
    public interface Callback2 {
    }
}
