/*
 * Wraps a Kwad (KsAdSDK) rewarded video ad in the mediation framework's custom network contract.
 * loadAd first waits for KwadInitializer to finish, then builds a KwadStaticRewardAd and calls
 * load; if init fails it reports INIT_FAILED straight to the listener. The inner adapter asks for
 * one rewarded video on the main thread, keeps the first ad returned in ksRewardVideoAd, and
 * reports the result through the base adapter's succeed and fail. That field also feeds the
 * bidding helper, the advertiser crawler, isAdLoaded and show, so each one sees whatever the
 * latest load stored. show attaches a listener that maps SDK playback events onto base class
 * notifications, then hands the ad to the current activity.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import app.ads.camera.module.StringDecryptor;

import ads.inland.mediation.interstitial.RewardInfo;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.adapter.dialog.AdLoadListener;
import ad.crawl.AdCrawler;
import app.cache.result.PageCallback;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;

public class KwadRewardAd extends BaseCustomNetWork<DefaultAdSource, AdLoadListener> {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("KR9VPkMqHVgxPwQdWCcJIA4=");

    /**
     * Stays null until initialization succeeds in loadAd, and each successful load replaces it, so
     * destroy only reaches the most recent adapter.
     */
    public KwadStaticRewardAd kwadStaticRewardAd;

    @Override
    public void destroy() {
        // Needed because destroy can run before any load or after initialization failed, when the
        // field is still null.
        if (kwadStaticRewardAd != null) {
            kwadStaticRewardAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("Ch1L");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("Ch0=");
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // Only starts the shared initializer; loadAd waits for its result separately through a
        // callback.
        Initializers.getInstance(KwadInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support means the named class can be loaded; any Throwable, including linkage
            // errors, is caught and reported as unsupported.
            Class.forName(StringDecryptor.decrypt("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


    @Override
    public void loadAd(final Context context, DefaultAdSource rewardRequestParameter, final AdLoadListener customEventListener) {
        Initializers.getInstance(KwadInitializer.class).initialize(context, new AdNetworkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                //初始化成功才会真正的加载广告
                kwadStaticRewardAd = new KwadStaticRewardAd(context, rewardRequestParameter, customEventListener);
                kwadStaticRewardAd.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo adError = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
                customEventListener.onFailure(adError, null);
            }
        });
    }


    public static class KwadStaticRewardAd extends BaseFullScreenAdAdapter<KsRewardVideoAd> {


        /**
         * Written only by onRewardVideoAdLoad. The bidding and crawler lambdas read it at call
         * time, not when the object is built.
         */
        public KsRewardVideoAd ksRewardVideoAd;
        /**
         * Bound to the main looper; load requests and show are both posted here, so SDK calls run
         * on the UI thread.
         */
        public Handler uiHandler = new Handler(Looper.getMainLooper());

        @NonNull
        public final KwadAdBidding bidding = KwadAdBidding.ofKsRewardVideoAd(() -> Optional.fromNullable(ksRewardVideoAd));

        public KwadStaticRewardAd(@NonNull Context context, DefaultAdSource parameter, final AdLoadListener adLoadListener) {
            super(context, parameter, adLoadListener);
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.KsRewardVideoAdCrawler(() -> com.google.common.base.Optional.fromNullable(ksRewardVideoAd));
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public boolean isAdLoaded() {
            // Loaded means an ad is stored and the SDK still reports it enabled, so a stored ad
            // stops counting as loaded once isAdEnable returns false.
            return ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable();
        }


        @Override
        public void onHulkAdLoad() {
            try {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the posted runnable, so a missing load manager becomes a
                        // LOAD_MANAGER_NULL failure with the code passed as the second argument.
                        if (null == KsAdSDK.getLoadManager()) {
                            AdErrorInfo adError = new AdErrorInfo(ErrorCode.LOAD_MANAGER_NULL.code,
                                    ErrorCode.LOAD_MANAGER_NULL.message);
                            fail(adError, adError.code);
                            return;
                        }
                        // mPlacementId must be numeric text, because Long.valueOf throws
                        // NumberFormatException otherwise. adNum(1) asks for a single ad.
                        KsScene scene = new KsScene.Builder(Long.valueOf(mPlacementId))
                                .adNum(1)
                                .build();
                        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                // Converts maps the SDK code to a framework error. The detail
                                // string formats sourceTypeTag with the raw code and message
                                // wrapped in separator strings.
                                AdErrorInfo adError = Converts.convertErrorCode(code, message);
                                fail(adError, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("SQ==") + code + StringDecryptor.decrypt("TQ==") + message + StringDecryptor.decrypt("SA==")));
                            }

                            @Override
                            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

                            }

                            @Override
                            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                                // A null or empty list is reported as EMPTY_AD_LIST. If several
                                // ads arrive, only the first is kept.
                                if (list != null && list.size() > 0) {
                                    ksRewardVideoAd = list.get(0);
                                    if (mBaseAdParameter != null) {
                                        // The SDK price is copied onto the request parameter
                                        // before succeed, so code that reacts to success sees this
                                        // ad's eCPM.
                                        mBaseAdParameter.ecpm = ksRewardVideoAd.getECPM();
                                    }
                                    succeed(ksRewardVideoAd);
                                } else {
                                    AdErrorInfo adError = new AdErrorInfo(ErrorCode.EMPTY_AD_LIST.code, ErrorCode.EMPTY_AD_LIST.message);
                                    fail(adError, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("SQ==") + adError.code + StringDecryptor.decrypt("TQ==") + adError.message + StringDecryptor.decrypt("SA==")));
                                }
                            }
                        });
                    }
                });

            } catch (Exception e) {
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.REWARD;
        }

        @Override
        public BaseFullScreenAdAdapter<KsRewardVideoAd> onHulkAdSucceed(KsRewardVideoAd contentAd) {
            // Returns this adapter, so the base class treats this object as the loaded ad.
            return this;
        }

        @Override
        public void setContentAd(KsRewardVideoAd contentAd) {
        }

        @Override
        public void onHulkAdDestroy() {
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo hulkError) {
            return false;
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState cacheState) {
            // The cache outcome goes to the bidding helper together with this adapter, so bidding
            // results are processed against it.
            bidding.processBiddingResult(cacheState, this);
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public boolean isVideoCompletionCallbackSupported() {
            return true;
        }

        @Override
        public void show() {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the runnable runs because post delays it. If no ad is
                    // ready, show returns without any callback.
                    if (!isAdLoaded()) {
                        return;
                    }
                    WeakReference<Activity> mainActivityWeakReference = AdActivityProvider.getInstance().getActivity();
                    // With no provider reference or no live activity, show reports a NO_ACTIVITY
                    // failure and never reaches the SDK.
                    if (mainActivityWeakReference == null || mainActivityWeakReference.get() == null) {
                        AdErrorInfo adError = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
                        fail(adError, ErrorCode.NO_ACTIVITY.code);
                        return;
                    }
                    // The listener is set on every show before the ad is displayed, so playback
                    // events route to this adapter's notifications.
                    ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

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
                            // The end of playback is reported as video completion, which fits
                            // isVideoCompletionCallbackSupported returning true.
                            doOnVideoCompletion();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            // Display is reported when the video starts playing, not when the page
                            // opens.
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {

                        }

                        @Override
                        public void onRewardVerify() {
                            // A reward is granted with an empty RewardInfo, so no amount or type
                            // from the SDK is passed on.
                            notifyRewarded(new RewardInfo());
                        }

                        @Override
                        public void onRewardStepVerify(int i, int i1) {

                        }

                        @Override
                        public void onExtraRewardVerify(int i) {

                        }

                    });
                    // The show-call notification fires just before the SDK is asked to show the
                    // ad. The second argument to showRewardVideoAd is null, so no extra play
                    // settings are given.
                    notifyCallShowAd();
                    ksRewardVideoAd.showRewardVideoAd(mainActivityWeakReference.get(), null);
                }
            });
        }

    }
}
