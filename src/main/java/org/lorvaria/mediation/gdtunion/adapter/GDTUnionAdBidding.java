package org.lorvaria.mediation.gdtunion.adapter;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.result.AuctionBids;
import app.cache.result.PageCallback;

/**
 * Bidding of the GDT ads: reads an ad's eCPM for the auction and tells the ad the price when it
 * wins.
 */
public abstract class GDTUnionAdBidding {

    @NonNull
    public static GDTUnionAdBidding ofUnifiedInterstitialAD(@NonNull final OptionalProvider<UnifiedInterstitialAD> provider) {
        return new GDTUnionAdBidding() {
            @Override
            public @NonNull Optional<Integer> eCPM() {
                Optional<UnifiedInterstitialAD> ad = provider.get();
                if (ad.isPresent() && ad.get().getECPM() >= 0) {
                    return Optional.of(ad.get().getECPM());
                }
                return Optional.absent();
            }

            @Override
            public void biddingSucceed(int price) {
                Optional<UnifiedInterstitialAD> ad = provider.get();
                if (ad.isPresent()) {
                    ad.get().sendWinNotification(price);
                }
            }
        };
    }

    /** When the auction's result names {@code ad} the winner, tells the GDT ad its price. */
    public final void processBiddingResult(@NonNull PageCallback.CacheState cacheState, @NonNull Object ad) {
        Optional<AuctionBids.BidInfo> bidInfoOptional = cacheState.getBidInfo();
        if (bidInfoOptional.isPresent()) {
            AuctionBids.BidInfo bidInfo = bidInfoOptional.get();
            if (bidInfo.isFor(ad)) {
                biddingSucceed(bidInfo.getEcpm().or(0));
            }
        }
    }

    public abstract @NonNull Optional<Integer> eCPM();

    public abstract void biddingSucceed(int price);
}
