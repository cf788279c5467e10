/*
 * Adapts the KsAdSDK interstitial ad into the mediation framework's custom network contract. The
 * outer class checks reflectively that the SDK is present and starts the shared KwadInitializer.
 * On loadAd it waits for initialization to finish, then builds a KwadStaticInterstitialAd and
 * calls load. The inner adapter parses the placement id, requests one ad, keeps the first result
 * in ksInterstitialAd, and reports the outcome through the base adapter's succeed and fail.
 * Bidding, the crawler, isAdLoaded, isVideoType and show all read that one field, so they only see
 * an ad after a load has filled it.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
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

import app.ads.core.util.StringUtils;
import app.ads.core.util.NumberParser;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import app.cache.result.PageCallback;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.init.BaseInitializer;
import ads.sdk.core.init.Initializers;

public class KwadNewInterstitialAd extends BaseCustomNetWork<DefaultAdSource, InterstitialLoadListener> {

    public static final String TAG = StringDecryptor.decrypt("KR9VPkMqHVgxIwQdcDsZBBh4MQ==");
    public static final boolean DEBUG = false;

    /**
     * Holds the adapter from the most recent successful initialization in loadAd. It stays null
     * until then, and each later load replaces it, so destroy reaches only the latest one.
     */
    public KwadStaticInterstitialAd kwadStaticInterstitialAd;

    @Override
    public boolean isSupport() {
        try {
            // Returns true only when the named class can be loaded. Catching Throwable makes
            // linkage errors report false too, not just ClassNotFoundException.
            Class.forName(StringDecryptor.decrypt("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public void destroy() {
        // Guarded because destroy can run before any load got past initialization.
        if (kwadStaticInterstitialAd != null) {
            kwadStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("Ch0=");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("Ch1XZA==");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Initializers.get(KwadInitializer.class).init(context);
    }

    @Override
    public void loadAd(Context context, DefaultAdSource interstitialRequestParameter, InterstitialLoadListener customEventListener) {
        // The adapter is created inside onSuccess, so no SDK load call is made before
        // initialization succeeds. On failure the listener gets INIT_FAILED with a null second
        // argument, and the previous adapter field is left unchanged.
        Initializers.get(KwadInitializer.class).initialize(context, new BaseInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                kwadStaticInterstitialAd = new KwadStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                kwadStaticInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
                customEventListener.onAdFailed(AdErrorInfo, null);
            }
        });

    }

    /**
     * Per-request adapter. Its ksInterstitialAd is written by the load callback and read by
     * bidding, the crawler, the loaded and video checks, and show.
     */
    public static class KwadStaticInterstitialAd extends BaseFullScreenAdAdapter<KsInterstitialAd> {
        public final KwadAdBidding bidding;
        public KsInterstitialAd ksInterstitialAd;

        public KwadStaticInterstitialAd(Context context, DefaultAdSource Layer, InterstitialLoadListener customEventListener) {
            super(context, Layer, customEventListener);
            // The lambda reads ksInterstitialAd each time it is called rather than capturing it
            // now. That lets bidding see the ad loaded later instead of the null present at
            // construction.
            bidding = KwadAdBidding.ofKsInterstitialAd(() -> Optional.fromNullable(ksInterstitialAd));

        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState index) {
            // Hands the cache state and this adapter to the bidding helper, which decides how the
            // result applies.
            bidding.processBiddingResult(index, this);
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on each call. It reads the field lazily, so before a load it
            // gets an empty Optional.
            return new AdvertiserCrawlers.KsInterstitialAdCrawler(() -> Optional.fromNullable(ksInterstitialAd));
        }

        @Override
        public void onHulkAdLoad() {

            // The placement id must parse as a long, for example "12345" becomes 12345L. If
            // parsing yields nothing, the load fails with NO_PLACEMENT and no SDK request is sent.
            Optional<Long> optional = NumberParser.parseLong(mPlacementId);
            if (!optional.isPresent()) {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.NO_PLACEMENT.code, ErrorCode.NO_PLACEMENT.message);
                fail(AdErrorInfo, AdErrorInfo.code);
                return;
            }
            long ksPlacementID = optional.get();
            try {
                // adNum(1) asks for a single ad, which matches keeping only element 0 of the
                // returned list.
                KsScene scene = new KsScene.Builder(ksPlacementID).adNum(1).build();
                KsLoadManager loadManager = KsAdSDK.getLoadManager();
                loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int code, String s) {
                        AdErrorInfo AdErrorInfo = Converts.convertErrorCode(code, s);
                        // The failure detail formats sourceTypeTag with the SDK error code and
                        // message, joined between fixed separator strings. The mapped AdErrorInfo
                        // comes from Converts.
                        fail(AdErrorInfo, StringUtils.format(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("SQ==")).append(code).append(StringDecryptor.decrypt("TQ==")).append(s).append(StringDecryptor.decrypt("SA==")).toString()));

                    }

                    @Override
                    public void onRequestResult(int i) {

                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                        // A null or empty list is treated as no fill and reported as NO_AD with
                        // the same message layout as SDK errors.
                        if (list != null && list.size() > 0) {
                            ksInterstitialAd = list.get(0);
                            if (mBaseAdParameter != null) {
                                // The winning ad's eCPM is stored in ecpm on the shared
                                // parameter; skipped when no parameter is attached.
                                mBaseAdParameter.ecpm = ksInterstitialAd.getECPM();

                            }
                            // The field is assigned before succeed, so isAdLoaded and show already
                            // see the ad when success is reported.
                            succeed(ksInterstitialAd);
                        } else {
                            AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message);

                            fail(AdErrorInfo, StringUtils.format(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("SQ==")).append(AdErrorInfo.code).append(StringDecryptor.decrypt("TQ==")).append(AdErrorInfo.message).append(StringDecryptor.decrypt("SA==")).toString()));

                        }
                    }
                });
            } catch (Exception e) {
                /* NO-OP */
            }

        }

        @Override
        public void onHulkAdDestroy() {
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public boolean isAdLoaded() {
            return ksInterstitialAd != null;
        }

        @Override
        public void setContentAd(KsInterstitialAd ad) {

        }

        @Override
        public boolean onHulkAdError(AdErrorInfo AdErrorInfo) {
            return false;
        }

        @Override
        public BaseFullScreenAdAdapter<KsInterstitialAd> onHulkAdSucceed(KsInterstitialAd ksInterstitialAd) {
            return this;
        }

        @Override
        public boolean isVideoType() {
            // Counts as video only when the loaded ad's material type is exactly 1. Without a
            // loaded ad the answer is false.
            return ksInterstitialAd != null && ksInterstitialAd.getMaterialType() == 1;
        }

        @Override
        public void show() {

            // If nothing is loaded, show returns without reporting any error.
            if (isAdLoaded()) {
                WeakReference<Activity> activity = AdActivityProvider.getInstance().getActivity();
                // The activity comes from the provider as a weak reference. A missing provider
                // value or a collected activity both fail with ACTIVITY_NULL instead of showing.
                if (activity == null || activity.get() == null) {
                    AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.ACTIVITY_NULL.code, ErrorCode.ACTIVITY_NULL.message);
                    fail(AdErrorInfo, ErrorCode.ACTIVITY_NULL.code);
                } else {
                    // The listener is attached before showing, so callbacks triggered by the show
                    // call are caught. Click, page dismiss, video end and show map to the base
                    // notify methods; the remaining callbacks are ignored.
                    ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onPageDismiss() {
                            notifyAdDismissed();
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            doOnVideoCompletion();
                        }

                        @Override
                        public void onVideoPlayStart() {

                        }

                        @Override
                        public void onSkippedAd() {

                        }

                        @Override
                        public void onAdShow() {
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                    // The show call is recorded before the SDK is asked to display, so it precedes
                    // any display or click notifications the SDK raises.
                    notifyCallShowAd();
                    // Shows on the current activity with a default-built play config.
                    ksInterstitialAd.showInterstitialAd(activity.get(), new KsVideoPlayConfig.Builder().build());
                }
            }
        }
    }

}
