package org.lorvaria.mediation.baidu.adapter;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.common.base.Optional;

import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.result.AuctionBids;
import app.cache.result.PageCallback;

/**
 * Bidding of the Baidu ads: reads an ad's eCPM level for the auction and tells the ad the price
 * when it wins.
 */
public abstract class BaiduAdBidding {

    @NonNull
    public static BaiduAdBidding of(@NonNull final OptionalProvider<BaiduInternalBiddingAd> thirdAdProvider) {
        return new BaiduAdBidding() {
            @Override
            public @NonNull Optional<Integer> eCPM() {
                Optional<BaiduInternalBiddingAd> optional = thirdAdProvider.get();
                if (optional.isPresent()) {
                    return Optional.of(optional.get().getECPMLevel());
                }
                return Optional.absent();
            }

            @Override
            public void biddingSucceed(int price) {
                Optional<BaiduInternalBiddingAd> optional = thirdAdProvider.get();
                if (optional.isPresent()) {
                    optional.get().biddingSuccess(String.valueOf(price));
                }
            }
        };
    }

    @NonNull
    public static BaiduAdBidding ofExpressInterstitialAd(@NonNull final OptionalProvider<ExpressInterstitialAd> provider) {
        return of(() -> {
            Optional<ExpressInterstitialAd> opt = provider.get();
            if (opt.isPresent()) {
                final ExpressInterstitialAd ad = opt.get();
                return Optional.of(new BaiduInternalBiddingAd() {
                    @Override
                    public int getECPMLevel() {
                        return ad.getECPMLevel();
                    }

                    @Override
                    public void biddingSuccess(String price) {
                        ad.biddingSuccess(price);
                    }
                });
            }
            return Optional.absent();
        });
    }

    @NonNull
    public static BaiduAdBidding ofFullScreenVideoAd(@NonNull final OptionalProvider<FullScreenVideoAd> provider) {
        return of(() -> {
            Optional<FullScreenVideoAd> opt = provider.get();
            if (opt.isPresent()) {
                final FullScreenVideoAd ad = opt.get();
                return Optional.of(new BaiduInternalBiddingAd() {
                    @Override
                    public int getECPMLevel() {
                        return ad.getECPMLevel();
                    }

                    @Override
                    public void biddingSuccess(String price) {
                        ad.biddingSuccess(price);
                    }
                });
            }
            return Optional.absent();
        });
    }

    @NonNull
    public static BaiduAdBidding ofRewardVideoAd(@NonNull final OptionalProvider<RewardVideoAd> provider) {
        return of(() -> {
            Optional<RewardVideoAd> opt = provider.get();
            if (opt.isPresent()) {
                final RewardVideoAd ad = opt.get();
                return Optional.of(new BaiduInternalBiddingAd() {
                    @Override
                    public int getECPMLevel() {
                        return ad.getECPMLevel();
                    }

                    @Override
                    public void biddingSuccess(String price) {
                        ad.biddingSuccess(price);
                    }
                });
            }
            return Optional.absent();
        });
    }

    @NonNull
    public static BaiduAdBidding ofExpressResponse(@NonNull final OptionalProvider<ExpressResponse> provider) {
        return of(() -> {
            Optional<ExpressResponse> opt = provider.get();
            if (opt.isPresent()) {
                final ExpressResponse ad = opt.get();
                return Optional.of(new BaiduInternalBiddingAd() {
                    @Override
                    public int getECPMLevel() {
                        return ad.getECPMLevel();
                    }

                    @Override
                    public void biddingSuccess(String price) {
                        ad.biddingSuccess(price);
                    }
                });
            }
            return Optional.absent();
        });
    }

    /** When the auction's result names {@code ad} the winner, tells the Baidu ad its price. */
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

    public interface BaiduInternalBiddingAd {
        int getECPMLevel();

        void biddingSuccess(String price);
    }
}
