/*
 * Wraps a full-screen video ad from the KsAdSDK so the mediation framework can load it as a custom
 * network. loadAd first runs the shared KwadInitializer. On success it creates a
 * KwadStaticInterstitialAd and calls load; on failure it reports INIT_ERROR to the listener and
 * creates none. The inner adapter requests an ad for the numeric placement id and keeps the first
 * result in ksFullScreenVideoAd. It copies that ad's eCPM into the request parameters and reports
 * success. That same field feeds the advertiser crawler, bidding, isAdLoaded and show, which also
 * needs a live Activity from AdActivityProvider.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import app.ads.camera.module.StringDecryptor;
import app.ads.core.util.NumberParser;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import app.cache.result.PageCallback;
import ad.crawl.AdCrawler;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;

public class KwadInterstitialVideoAd extends BaseCustomNetWork<DefaultAdSource, InterstitialLoadListener> {
    public static final String TAG = StringDecryptor.decrypt("KR9VPkMqHVgxJA8eXCceFQNNPAwNPFAxCA4rXQ==");

    public static final boolean DEBUG = false;

    /**
     * Replaced each time initialization succeeds in loadAd, so it holds the latest inner adapter.
     * It stays null if no initialization has succeeded, which is why destroy checks for null.
     */
    public KwadStaticInterstitialAd kwadStaticInterstitialAd;

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("Ch1fIw==");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("Ch0=");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Hands the context to the single KwadInitializer instance looked up by class; loadAd
        // makes its own asynchronous initialize call with a callback.
        Initializers.getInstance(KwadInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        // Support is probed by loading a class by name at runtime; any Throwable, including
        // linkage errors, makes this return false.
        try {
            Class.forName(StringDecryptor.decrypt("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    @Override
    public void loadAd(Context context, DefaultAdSource interstitialRequestParameter, InterstitialLoadListener customEventListener) {
        // The adapter is created only inside onSuccess, so a failed initialization never reaches
        // the SDK and the listener gets INIT_ERROR with null as its second argument.
        Initializers.getInstance(KwadInitializer.class).initialize(context, new AdNetworkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                kwadStaticInterstitialAd = new KwadStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                kwadStaticInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.INIT_ERROR.code, ErrorCode.INIT_ERROR.message);
                customEventListener.onFailed(adErrorInfo, null);
            }
        });
    }


    @Override
    public void destroy() {
        // Only the adapter held in the field is destroyed, which is the one from the latest
        // successful initialization.
        BaseFullScreenAdAdapter arg = this.kwadStaticInterstitialAd;
        if (arg != null) {
            arg.destroy();
        }
    }

    public static class KwadStaticInterstitialAd extends BaseFullScreenAdAdapter<KsFullScreenVideoAd> {
        /**
         * Set only from the first element of a non-empty load result; it is null before loading or
         * when the SDK returns nothing, which isAdLoaded checks.
         */
        public KsFullScreenVideoAd ksFullScreenVideoAd;

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public void setContentAd(KsFullScreenVideoAd ad) {
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }


        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            // The crawler gets a supplier rather than the ad itself, so it reads the field when
            // asked and sees an ad loaded after the crawler was built.
            return new AdvertiserCrawlers.KsFullScreenVideoAdCrawler(() -> Optional.fromNullable(ksFullScreenVideoAd));
        }

        public KwadStaticInterstitialAd(
                Context applicationContext,
                DefaultAdSource bundle,
                InterstitialLoadListener listener
        ) {
            super(applicationContext, bundle, listener);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.FULL_SCREEN_VIDEO;
        }

        @Override
        public void onHulkAdLoad() {
            // The placement id must parse as a long. For example, "12345" gives posId 12345, while
            // a non-numeric id fails with INVALID_PLACEMENT and makes no SDK request.
            Optional<Long> idLongCompat = NumberParser.parseLong(this.mPlacementId);
            if (idLongCompat.isPresent()) {
                long posId = idLongCompat.get();
                try {
                    KsScene scene = new KsScene.Builder(posId)
                            .adNum(1) // 请求广告数量为1
                            .build();
                    KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                        public void onError(int code, String msg) {
                            // Converts maps the SDK code to the framework's AdErrorInfo; the text
                            // passed to fail joins code and msg with decoded separators, formatted
                            // against sourceTypeTag.
                            AdErrorInfo adErrorInfo = Converts.convertErrorCode(code, msg);
                            fail(adErrorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("SQ==") + code + StringDecryptor.decrypt("TQ==") + msg + StringDecryptor.decrypt("SA==")));
                        }


                        @Override
                        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {

                        }

                        @Override
                        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                            // A null or empty list counts as NO_AD; otherwise only the first ad is
                            // kept, even if the SDK returns more than one.
                            if (adList != null && adList.size() > 0) {
                                ksFullScreenVideoAd = adList.get(0);
                                if (mBaseAdParameter != null) {
                                    // The eCPM is written onto the request parameters before
                                    // succeed is called; this step is skipped when
                                    // mBaseAdParameter is null.
                                    mBaseAdParameter.ecpm = ksFullScreenVideoAd.getECPM();
                                }
                                KwadStaticInterstitialAd.this.succeed(ksFullScreenVideoAd);

                            } else {
                                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message);
                                fail(adErrorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("SQ==") + adErrorInfo.code + StringDecryptor.decrypt("TQ==") + adErrorInfo.message + StringDecryptor.decrypt("SA==")));
                            }
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.INVALID_PLACEMENT.code, ErrorCode.INVALID_PLACEMENT.message);
                // Here only the error code is passed as the second argument, unlike the formatted
                // message used on the SDK callback paths.
                fail(adErrorInfo, adErrorInfo.code);
            }
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adErrorInfo) {
            return false;
        }

        @Override
        public BaseFullScreenAdAdapter<KsFullScreenVideoAd> onHulkAdSucceed(KsFullScreenVideoAd ksFullScreenVideoAd) {
            return this;
        }

        @Override
        public boolean isAdLoaded() {
            // Loaded means an ad is held and the SDK still reports it enabled; show returns
            // without any callback when this is false.
            return ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable();
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            // The price comes from bidding, which reads the same ad field through its supplier.
            return bidding.eCPM();
        }

        /**
         * This initializer runs after the super constructor returns; the lambda reads
         * ksFullScreenVideoAd only when called, so bidding sees the ad once a load has stored it.
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsFullScreenVideoAd(() -> Optional.fromNullable(ksFullScreenVideoAd));

        @Override
        public void onReceive(@NonNull PageCallback.CacheState result) {
            // Each cache-state result is passed to bidding together with this adapter, so bidding
            // can act on the adapter itself.
            bidding.processBiddingResult(result, this);
        }

        @Override
        public void show() {
            if (!isAdLoaded()) {
                return;
            }

            WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
            // The Activity is held weakly, so both a missing reference and a cleared one fail with
            // NO_ACTIVITY before any listener is attached.
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code,
                        ErrorCode.NO_ACTIVITY.message);
                fail(adErrorInfo, ErrorCode.NO_ACTIVITY.code);
                return;
            }
            // The listener is attached before showing so SDK events reach the framework: play
            // start calls notifyAdDisplayed, play end calls doOnVideoCompletion, a click calls
            // notifyAdClicked and page dismissal calls notifyAdDismissed.
            ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    notifyAdClicked();
                }

                @Override
                public void onPageDismiss() {
                    notifyAdDismissed();
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                }

                @Override
                public void onVideoPlayEnd() {
                    doOnVideoCompletion();
                }

                @Override
                public void onVideoPlayStart() {
                    notifyAdDisplayed();
                }

                @Override
                public void onSkippedVideo() {
                }
            });

            // The show call is announced just before the SDK is asked to play, using a play config
            // built with default settings.
            notifyCallShowAd();
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .build();
            ksFullScreenVideoAd.showFullScreenVideoAd(activityWeakReference.get(), config);
        }
    }

}
