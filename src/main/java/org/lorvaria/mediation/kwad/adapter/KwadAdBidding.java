package org.lorvaria.mediation.kwad.adapter;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.adapter.base.BaseNativeAd;
import ads.inland.mediation.result.AuctionBids;
import app.cache.result.PageCallback;

/**
 * 快手广告有竞价逻辑，这里继承这个类实现出价结果逻辑
 */
public abstract class KwadAdBidding {
    public static final String TAG = StringDecryptor.decode("");
    @NonNull
    public static KwadAdBidding of(
            @NonNull final OptionalProvider<KwadInternalBiddingAd> thirdAdProvider,
            @NonNull final Logger logger) {
        return new KwadAdBidding() {

            @Override
            public @NonNull Optional<Integer> eCPM() {
                // 从提供者获取[快手广告实例]
                Optional<KwadInternalBiddingAd> optional = thirdAdProvider.get();
                if (optional.isPresent()) {
                    int ecpm = optional.get().getECPM();
                    // 从广告实例获取eCPM值
                    logger.i(StringDecryptor.decode(""), StringDecryptor.decode("") + ecpm);
                    return Optional.of(ecpm);
                } else {
                    logger.w(StringDecryptor.decode(""), StringDecryptor.decode(""));
                    return Optional.absent();
                }
            }

            @Override
            public void biddingSucceed(int price) {
                logger.i(StringDecryptor.decode(""), StringDecryptor.decode("") + price);
                Optional<KwadInternalBiddingAd> optional = thirdAdProvider.get();
                if (optional.isPresent()) {
                    optional.get().setBidEcpm(price);
                }
            }
        };
    }

    @NonNull
    public static KwadAdBidding ofKsDrawAd(@NonNull final OptionalProvider<KsDrawAd> thirdAdProvider) {
        return of(
                () -> {
                    Optional<KsDrawAd> opt = thirdAdProvider.get();
                    if (opt.isPresent()) {
                        final KsDrawAd ksAd = opt.get();
                        return Optional.of( new KwadInternalBiddingAd() {
                            @Override
                            public int getECPM() {
                                return ksAd.getECPM();
                            }

                            @Override
                            public void setBidEcpm(int ecpm) {
                                ksAd.setBidEcpm(ecpm);
                            }
                        });
                    }
                    return Optional.absent();
                },
                new Logger(StringDecryptor.decode(""))
        );
    }

    @NonNull
    public static KwadAdBidding ofKsFeedAd(@NonNull final OptionalProvider<KsFeedAd> thirdAdProvider) {
        return of(
                () -> {
                    Optional<KsFeedAd> opt = thirdAdProvider.get();
                    if (opt.isPresent()) {
                        final KsFeedAd ksAd = opt.get();
                        return Optional.of( new KwadInternalBiddingAd() {
                            @Override
                            public int getECPM() {
                                return ksAd.getECPM();
                            }

                            @Override
                            public void setBidEcpm(int ecpm) {
                                ksAd.setBidEcpm(ecpm);
                            }
                        });
                    }
                    return Optional.absent();
                },
                new Logger(StringDecryptor.decode(""))
        );
    }

    @NonNull
    public static KwadAdBidding ofKsFullScreenVideoAd(@NonNull final OptionalProvider<KsFullScreenVideoAd> thirdAdProvider) {
        return of(
                () -> {
                    Optional<KsFullScreenVideoAd> opt = thirdAdProvider.get();
                    if (opt.isPresent()) {
                        final KsFullScreenVideoAd ksAd = opt.get();
                        return Optional.of( new KwadInternalBiddingAd() {
                            @Override
                            public int getECPM() {
                                return ksAd.getECPM();
                            }

                            @Override
                            public void setBidEcpm(int ecpm) {
                                ksAd.setBidEcpm(ecpm);
                            }
                        });
                    }
                    return Optional.absent();
                },
                new Logger(StringDecryptor.decode(""))
        );
    }

    @NonNull
    public static KwadAdBidding ofKsInterstitialAd(@NonNull final OptionalProvider<KsInterstitialAd> thirdAdProvider) {
        return of(
                () -> {
                    Optional<KsInterstitialAd> opt = thirdAdProvider.get();
                    if (opt.isPresent()) {
                        final KsInterstitialAd ksAd = opt.get();
                        return Optional.of( new KwadInternalBiddingAd() {
                            @Override
                            public int getECPM() {
                                return ksAd.getECPM();
                            }

                            @Override
                            public void setBidEcpm(int ecpm) {
                                ksAd.setBidEcpm(ecpm);
                            }
                        });
                    }
                    return Optional.absent();
                },
                new Logger(StringDecryptor.decode(""))
        );
    }

    @NonNull
    public static KwadAdBidding ofKsNativeAd(@NonNull final OptionalProvider<KsNativeAd> thirdAdProvider) {
        return of(
                () -> {
                    Optional<KsNativeAd> opt = thirdAdProvider.get();
                    if (opt.isPresent()) {
                        final KsNativeAd ksAd = opt.get();
                        return Optional.of( new KwadInternalBiddingAd() {
                            @Override
                            public int getECPM() {
                                return ksAd.getECPM();
                            }

                            @Override
                            public void setBidEcpm(int ecpm) {
                                ksAd.setBidEcpm(ecpm);
                            }
                        });
                    }
                    return Optional.absent();
                },
                new Logger(StringDecryptor.decode(""))
        );
    }

    @NonNull
    public static KwadAdBidding ofKsRewardVideoAd(@NonNull final OptionalProvider<KsRewardVideoAd> thirdAdProvider) {
        return of(
                () -> {
                    Optional<KsRewardVideoAd> opt = thirdAdProvider.get();
                    if (opt.isPresent()) {
                        final KsRewardVideoAd ksAd = opt.get();
                        return Optional.of( new KwadInternalBiddingAd() {
                            @Override
                            public int getECPM() {
                                return ksAd.getECPM();
                            }

                            @Override
                            public void setBidEcpm(int ecpm) {
                                ksAd.setBidEcpm(ecpm);
                            }
                        });
                    }
                    return Optional.absent();
                },
                new Logger(StringDecryptor.decode(""))
        );
    }

    @NonNull
    public static KwadAdBidding ofKsSplashScreenAd(@NonNull final OptionalProvider<KsSplashScreenAd> thirdAdProvider) {
        return of(
                () -> {
                    Optional<KsSplashScreenAd> opt = thirdAdProvider.get();
                    if (opt.isPresent()) {
                        final KsSplashScreenAd ksAd = opt.get();
                        return Optional.of( new KwadInternalBiddingAd() {
                            @Override
                            public int getECPM() {
                                return ksAd.getECPM();
                            }

                            @Override
                            public void setBidEcpm(int ecpm) {
                                ksAd.setBidEcpm(ecpm);
                            }
                        });
                    }
                    return Optional.absent();
                },
                new Logger(StringDecryptor.decode(""))
        );
    }

    public final void processBiddingResult(@NonNull PageCallback.CacheState cacheState, @NonNull BaseNativeAd<?> ad) {
        Optional<AuctionBids.BidInfo> bidInfoOptional = cacheState.getBidInfo();
        if (bidInfoOptional.isPresent()) {
            AuctionBids.BidInfo bidInfo = bidInfoOptional.get();
            if (bidInfo.isFor(ad)) {
                biddingSucceed(bidInfo.getEcpm().or(0));
            }
        }
    }

    // 获取 eCPM 的快捷方法
    public abstract @NonNull Optional<Integer> eCPM();

    // 竞价成功时的操作
    public abstract void biddingSucceed(int price);

    public static class Logger {
        @NonNull
        public final String className;

        public Logger(@NonNull String className) {
            this.className = className;
        }

        public void w(@NonNull String tag, @NonNull String message) {

        }

        public void i(@NonNull String tag, @NonNull String message) {
        }
    }


    public interface KwadInternalBiddingAd {
        int getECPM();
        void setBidEcpm(int ecpm);
    }
}
