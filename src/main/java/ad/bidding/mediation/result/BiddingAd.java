package ad.bidding.mediation.result;

import com.google.common.base.Optional;

/** A loaded ad that takes part in bidding, with its bid eCPM when it has one. */
public interface BiddingAd {
    boolean isBiddingSupported();

    Optional<Integer> getBiddingECPM();
}
