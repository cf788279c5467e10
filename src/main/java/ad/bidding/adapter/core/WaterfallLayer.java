package ad.bidding.adapter.core;

import com.google.common.base.Optional;

/**
 * A layer of an ad position's waterfall, named by its configuration; the name may be absent.
 */
public final class WaterfallLayer {
    public final String name;

    public WaterfallLayer(String name) {
        this.name = name;
    }

    public Optional<String> getName() {
        return Optional.fromNullable(name);
    }
}
