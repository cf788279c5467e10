package ads.inland.mediation.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

/** The bids of the ad sources in one auction of an ad unit. */
public final class AuctionBids {
    private AuctionBids() {
    }

    /** One bid: the ad that bid and its price. Bids are ordered by price. */
    public static final class AdStyle implements Comparable<AdStyle> {
        @Nullable public final Object ad;
        @Nullable public final Integer ecpm;

        public AdStyle(@Nullable Object ad, @Nullable Integer ecpm) {
            this.ad = ad;
            this.ecpm = ecpm;
        }

        @NonNull
        public Optional<Integer> getEcpm() {
            return Optional.fromNullable(ecpm);
        }

        /** Whether this bid is the one of {@code candidate}. */
        public boolean isFor(@Nullable Object candidate) {
            return candidate != null && candidate == ad;
        }

        /** Whether {@code candidate} is shut out by this bid: it belongs to another ad. */
        public boolean isBlocked(@Nullable Object candidate) {
            return !isFor(candidate);
        }

        @Override
        public int compareTo(AdStyle other) {
            int mine = ecpm == null ? -1 : ecpm;
            int theirs = other.ecpm == null ? -1 : other.ecpm;
            if (mine != theirs) {
                return Integer.compare(mine, theirs);
            }
            return Integer.compare(System.identityHashCode(ad), System.identityHashCode(other.ad));
        }

        @Override
        public String toString() {
            return "Bid{" + ad + " @ " + ecpm + "}";
        }
    }

    /** The winning bid as a bidding ad is told about it. */
    public static final class BidInfo {
        private final AdStyle bid;

        public BidInfo(@NonNull AdStyle bid) {
            this.bid = bid;
        }

        public boolean isFor(@Nullable Object ad) {
            return bid.isFor(ad);
        }

        @NonNull
        public Optional<Integer> getEcpm() {
            return bid.getEcpm();
        }
    }
}
