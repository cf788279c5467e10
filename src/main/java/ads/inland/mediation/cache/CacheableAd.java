package ads.inland.mediation.cache;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

/** An ad that can take part in bidding with its own price. */
public interface CacheableAd {
    boolean isBiddingSupported();

    /** The ad's bid price, when the network tells it. */
    @NonNull
    Optional<Integer> getBiddingECPM();
}
