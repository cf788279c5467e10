package app.lib.core.base.common.source;

import sdk.internal.data.net.api.model.PromotionConfig;

/** Where the feed's promotions go: the promotion settings of {@link PromotionConfig}. */
public final class FeedPromotionSlots {
    private FeedPromotionSlots() {
    }

    /** The 1-based slot of the first promotion on the first page. */
    public static int getStart() {
        return PromotionConfig.getFeedStartParam();
    }

    /** Items between two promotions. */
    public static int getInterval() {
        return PromotionConfig.getFeedIntervalParam();
    }

    /** How often one promotion is shown at most. */
    public static int getMaxCount() {
        return PromotionConfig.getMaxDisplayCount();
    }
}
