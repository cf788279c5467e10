/*
 * Adapts the Ks SDK full-screen video ad to the mediation layer's interstitial contract. loadAd
 * first waits for KwadInitializer. On success it creates a KwadStaticInterstitialAd and calls
 * load; on failure it reports INIT_FAILED to the listener. The inner adapter parses the placement
 * id and requests one ad, storing it in ksFullScreenVideoAd. The bidding helper, the advertiser
 * crawler and isAdLoaded all read that field, and show later plays the ad on the activity supplied
 * by AdActivityProvider. destroy forwards to the inner adapter once one exists.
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

import ads.sdk.core.init.BaseInitializer;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.adapter.base.InterstitialRequestParameter;
import ad.crawl.AdCrawler;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import app.cache.result.PageCallback;
import ads.inland.mediation.spec.AdStyle;
import app.ads.core.util.NumberParser;
import app.ads.core.util.StringUtils;

/**
 * kwad interstitial static ad
 */
@Deprecated
public class KwadInterstitialAd extends BaseCustomNetWork<InterstitialRequestParameter, InterstitialLoadListener> {

    /**
     * Computed once when the class loads, from a value passed through StringDecryptor.
     */
    public static final String TAG = StringDecryptor.decrypt("KR9VPkMqHVgxJA8eXCceFQNNPAwNK10=");

    public static final boolean DEBUG = false;

    /**
     * Stays null until initialization succeeds inside loadAd, which is why destroy checks it
     * before forwarding.
     */
    public KwadStaticInterstitialAd kwadStaticInterstitialAd;

    @Override
    public void destroy() {
        if (kwadStaticInterstitialAd != null) {
            kwadStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("Ch0I");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("Ch0=");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Only pre-initializes the network here; full initialization is requested on every load
        // through loadAd.
        Initializers.get(KwadInitializer.class).preInit(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support means the class named by the decrypted string can be loaded; any Throwable,
            // such as a missing SDK class, is swallowed and yields false.
            Class.forName(StringDecryptor.decrypt("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final InterstitialRequestParameter interstitialRequestParameter,
                          final InterstitialLoadListener customEventListener) {
        // The adapter is created and loaded only from the success callback, so no request is made
        // before the network is initialized.
        Initializers.get(KwadInitializer.class).initialize(context,
                new BaseInitializer.InitCallback() {
                    @Override
                    public void onSuccess() {
                        kwadStaticInterstitialAd = new KwadStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                        kwadStaticInterstitialAd.load();
                    }

                    @Override
                    public void onFailure() {
                        AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
                        // The second argument to onLoadFailed is null on this path.
                        customEventListener.onLoadFailed(adErrorInfo, null);
                    }
                });
    }


    public static class KwadStaticInterstitialAd extends BaseFullScreenAdAdapter<KsFullScreenVideoAd> {

        public KsFullScreenVideoAd ksFullScreenVideoAd;
        /**
         * The supplier reads the field at call time rather than capturing it, so eCPM queries see
         * whichever ad is current and get an absent value before a load succeeds.
         */
        public final KwadAdBidding bidding
                = KwadAdBidding.ofKsFullScreenVideoAd(() -> Optional.fromNullable(ksFullScreenVideoAd));

        public KwadStaticInterstitialAd(Context context, InterstitialRequestParameter layer2, InterstitialLoadListener adEventListener) {
            super(context, layer2, adEventListener);
        }

        @Override
        public @NonNull
        AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on each call, reading the ad lazily through the same kind of
            // supplier.
            return new AdvertiserCrawlers.KsFullScreenVideoAdCrawler(() -> Optional.fromNullable(ksFullScreenVideoAd));
        }

        @Override
        public @NonNull
        Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public BaseFullScreenAdAdapter<KsFullScreenVideoAd> onHulkAdSucceed(KsFullScreenVideoAd ksFullScreenVideoAd) {
            // The adapter itself is handed back as the loaded result; the SDK ad stays in
            // ksFullScreenVideoAd.
            return this;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }

        @Override
        public void setContentAd(KsFullScreenVideoAd ksFullScreenVideoAd) {

        }

        @Override
        public boolean isAdLoaded() {
            // Requires both a stored ad and the SDK's own isAdEnable check; show does nothing when
            // this is false.
            return ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable();
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public void onHulkAdLoad() {
            // mPlacementId must parse as a long; a value such as "abc" yields absent and takes the
            // PLACEMENT_ID_INVALID branch below.
            Optional<Long> positionIdStr = NumberParser.parseLong(mPlacementId);
            if (positionIdStr.isPresent()) {
                long positionId = positionIdStr.get();

                try {
                    // adNum(1) asks for a single ad, matching the use of only index 0 when the
                    // result arrives.
                    KsScene scene = new KsScene.Builder(positionId).adNum(1).build();
                    //load ad
                    KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            AdErrorInfo adErrorInfo = Converts.convertErrorCode(code, msg);
                            // The SDK code is converted through Converts, and the detail text
                            // joins sourceTypeTag with the raw code and message placed between
                            // decrypted fragments.
                            fail(adErrorInfo, StringUtils.join(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("SQ==")).append(code).append(StringDecryptor.decrypt("TQ==")).append(msg).append(StringDecryptor.decrypt("SA==")).toString()));
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adVideoModelList) {
                            // A null or empty list is treated as no fill rather than as success.
                            if (adVideoModelList != null && adVideoModelList.size() > 0) {
                                ksFullScreenVideoAd = adVideoModelList.get(0);
                                if (mBaseAdParameter != null) {
                                    // The ad's eCPM is stored into ecpm on the shared
                                    // parameter object; the field is assigned before succeed() so
                                    // the value is in place when success is reported.
                                    mBaseAdParameter.ecpm = ksFullScreenVideoAd.getECPM();
                                }
                                // succeed runs only after the field and ecpm are set, so the
                                // bidding supplier and isAdLoaded already see the new ad.
                                succeed(ksFullScreenVideoAd);
                            } else {
                                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.NO_FILL.code, ErrorCode.NO_FILL.message);
                                // The detail text has the same shape as in onError, but uses the
                                // NO_FILL code and message.
                                fail(adErrorInfo, StringUtils.join(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("SQ==")).append(adErrorInfo.code).append(StringDecryptor.decrypt("TQ==")).append(adErrorInfo.message).append(StringDecryptor.decrypt("SA==")).toString()));
                            }
                        }

                        // Ignored; the load outcome is decided only in onFullScreenVideoAdLoad.
                        @Override
                        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adVideoModelList) {
                        }
                    });
                } catch (Exception e) {
                    // Any exception thrown while building the scene or starting the request is
                    // reported as INIT_FAILED, with the error code reused as the detail text.
                    AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
                    fail(adErrorInfo, adErrorInfo.code);
                }
            } else {
                AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.PLACEMENT_ID_INVALID.code, ErrorCode.PLACEMENT_ID_INVALID.message);
                fail(adErrorInfo, adErrorInfo.code);
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState event) {
            // Cache-state events are delegated to the bidding helper together with this adapter.
            bidding.processBiddingResult(event, this);
        }

        @Override
        public void show() {
            // When no usable ad is loaded, show returns without reporting a failure.
            if (isAdLoaded()) {
                WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
                // Both the weak reference and its referent are checked, since the provider may
                // return null or a cleared reference.
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    // The listener is attached before showing, so every playback event reaches the
                    // base class: clicks, display on video start, completion on video end and
                    // dismissal on page close. Play errors and skips are not forwarded.
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                            new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    notifyAdClicked();
                                }

                                @Override
                                public void onPageDismiss() {
                                    notifyAdDismissed();
                                }

                                @Override
                                public void onVideoPlayError(int what, int extra) {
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
                    // The show attempt is announced before the SDK call, so it is recorded even if
                    // playback never starts.
                    notifyCallShowAd();
                    // Built with builder defaults; no playback options are set.
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .build();
                    ksFullScreenVideoAd.showFullScreenVideoAd(activityWeakReference.get(), videoPlayConfig);
                } else {
                    // A missing or cleared activity is reported through fail with ACTIVITY_EMPTY
                    // instead of showing.
                    fail(new AdErrorInfo(ErrorCode.ACTIVITY_EMPTY.code, ErrorCode.ACTIVITY_EMPTY.message), ErrorCode.ACTIVITY_EMPTY.code);
                }
            }
        }
    }

}
