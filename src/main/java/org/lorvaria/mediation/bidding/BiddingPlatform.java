package org.lorvaria.mediation.bidding;

/** The auction of an ad unit's bidding sources. */
public final class BiddingPlatform {
    private BiddingPlatform() {
    }

    /** Why a bid ended as it did. */
    public enum Reason {
        WIN,
        LOSE_LOWER_PRICE,
        LOSE_TIMEOUT,
        LOSE_NOT_LOADED
    }

    /** Where a result came from: the waterfall or a bidding group. */
    public enum From {
        WATERFALL,
        BIDDING_GROUP
    }
}
