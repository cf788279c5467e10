package app.ads.mediation.bidding;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BiddingSupport {
    /**
     * Whether this ad style takes part in bidding.
     */
    boolean isBiddingSupported();

    /**
     * Absent when no bidding eCPM is known.
     */
    @NonNull
    Optional<Integer> getBiddingECPM();
}
