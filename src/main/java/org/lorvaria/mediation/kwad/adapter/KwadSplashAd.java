/*
 * Adapts splash ads from the Ks ad SDK into the mediation layer's splash framework. The outer
 * network class holds only the latest KwadStaticSplashAd. init starts the SDK initializer early.
 * loadAd initializes again with a callback: on success it builds a fresh splash wrapper and starts
 * its load, and on failure it reports INIT_FAILED to the listener. The inner wrapper parses the
 * placement id, asks the SDK load manager for an ad, stores the result and reports success or
 * failure through its base class. Later it inflates the ad view into a caller's container and
 * turns SDK interaction events into notify calls. Bidding and advertiser crawling both read the
 * stored ad through suppliers, so they see whatever the latest load stored.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import app.ads.camera.module.StringDecryptor;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import ads.splash.base.AbstractSplashAd;
import ads.splash.base.SplashAdInfo;
import ads.splash.base.SplashAdListener;
import ad.crawl.AdCrawler;
import app.cache.result.PageCallback;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.init.BaseInitializer.InitCallback;
import ads.sdk.core.init.Initializers;

@SuppressLint("LongLogTag")
public class KwadSplashAd extends BaseCustomNetWork<SplashAdInfo, SplashAdListener> {

    /**
     * Decoded once, when the class is initialised.
     */
    public static final String TAG = StringDecryptor.decode("KR9VPkMqHVgxPhEGWCYFIA4=");

    public static final boolean DEBUG = false;

    /**
     * Replaced by each successful init callback in loadAd and null before the first one, which is
     * why destroy checks it.
     */
    public KwadStaticSplashAd mSplashAd;


    @Override
    public void destroy() {
        if (mSplashAd != null){
            mSplashAd.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends only on whether a class with the decoded name can be loaded; any
            // Throwable, including linkage errors, counts as unsupported.
            Class.forName(StringDecryptor.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decode("Ch0=");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decode("Ch1K");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Starts initialization early with no callback; loadAd still waits on its own callback
        // before creating a wrapper.
        Initializers.get(KwadInitializer.class)
                .initialize(context);
    }

    @Override
    public void loadAd(final Context context, SplashAdInfo splashRequest, SplashAdListener customEventListener) {
        // The wrapper is created only inside onSuccess, so a failed init never creates one and the
        // listener gets onError with a null second argument.
        Initializers.get(KwadInitializer.class)
                .initialize(context, new InitCallback() {
                    @Override
                    public void onSuccess() {
                        mSplashAd = new KwadStaticSplashAd(context, splashRequest, customEventListener);
                        mSplashAd.load();
                    }

                    @Override
                    public void onFailure() {
                        ErrorCode errorCode = ErrorCode.INIT_FAILED;
                        AdErrorInfo adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                        customEventListener.onError(adErrorInfo, null);
                    }
                });
    }

    public static class KwadStaticSplashAd extends AbstractSplashAd<KsSplashScreenAd> {
        /**
         * Written by the load callback, possibly with null, and read by show, isAdLoaded and the
         * bidding and crawler suppliers.
         */
        public KsSplashScreenAd splashAd;

        public static final int AD_TIMEOUT = 3000;

        /**
         * Set only after succeed(...) returns in the load callback, so isAdLoaded still reports
         * false while that call runs.
         */
        public boolean isAdLoad = false;

        public boolean isAdSkip = false;

        /**
         * The supplier wraps the current splashAd each time it is called, so eCPM reflects the ad
         * stored by the latest load rather than the field's value at construction.
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsSplashScreenAd(() -> Optional.fromNullable(splashAd));

        public KwadStaticSplashAd(Context mContext, SplashAdInfo splashRequest, SplashAdListener listener) {
            super(mContext, splashRequest, listener);
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.KsSplashScreenAdCrawler(() -> Optional.fromNullable(splashAd));
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public boolean isAdLoaded() {
            // Both conditions are needed: a no-fill callback assigns null to splashAd, and
            // isAdLoad is set only on the success path.
            return isAdLoad && splashAd != null;
        }

        @Override
        public void onHulkAdLoad() {
            long kwadPosId;
            try {
                // The placement id must parse as a decimal long: "123" gives 123, while "abc" or
                // an empty id fails with PARSE_FAILED and no SDK request is made.
                kwadPosId = Long.parseLong(mPlacementId);
            } catch (NumberFormatException e) {
                ErrorCode errorCode = ErrorCode.PARSE_FAILED;
                AdErrorInfo adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                fail(adErrorInfo, adErrorInfo.code);
                return;
            }
            KsScene mKsScene = new KsScene.Builder(kwadPosId).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(mKsScene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    // The code is mapped through Converts, and the message formats sourceTypeTag
                    // with the SDK error code and text joined by decoded separators.
                    fail(Converts.convertErrorCode(errorCode, msg), StringUtils.format(
                            sourceTypeTag,
                            StringDecryptor.decode("SQ==") + errorCode + StringDecryptor.decode("TQ==") + msg + StringDecryptor.decode("SA==")
                    ));
                }

                @Override
                public void onRequestResult(int adNumber) {

                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                    splashAd = splashScreenAd;
                    // The load callback may deliver a null ad: that is reported as no fill.
                    if (splashAd == null) {
                        AdErrorInfo adErrorInfo = new AdErrorInfo(ErrorCode.NO_FILL.code, ErrorCode.NO_FILL.message);
                        fail(adErrorInfo, adErrorInfo.code);
                        return;
                    }
                    // When request parameters exist, the SDK's eCPM is copied onto them before
                    // success is reported.
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.ecpm = splashAd.getECPM();
                    }
                    succeed(splashAd);
                    isAdLoad = true;
                }
            });
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.SPLASH;
        }

        @Override
        public void onReceive(@NonNull final PageCallback.CacheState cacheState) {
            // The cache state is handed to the bidding helper together with this wrapper, which
            // decides what to do with the bidding outcome.
            bidding.processBiddingResult(cacheState, this);
        }

        @Override
        public void setContentAd(KsSplashScreenAd o) {

        }

        @Override
        public void show(ViewGroup viewGroup) {
            // A null container ends show without any notification.
            if (viewGroup == null) {
                return;
            }
            // notifyCallShowAd runs before the container is cleared, so it is reported even when
            // the SDK later returns no view.
            notifyCallShowAd();
            viewGroup.removeAllViews();
            View splashView = splashAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                // Scoped to this one view's listener; onSkippedAd sets it so that the onAdShowEnd
                // that follows is not reported as a normal finish.
                public boolean isSkipClicked = false;

                @Override
                public void onAdClicked() {
                    notifyAdClicked();
                }

                @Override
                public void onAdShowEnd() {
                    // For example, a skip tap yields notifyAdSkip from onSkippedAd and then an
                    // early return here, while a natural end yields only notifyAdTimeOver.
                    if (isSkipClicked) {
                        // 点击跳过触发这个onAdShowEnd()
                        return;
                    }
                    notifyAdTimeOver();
                }

                @Override
                public void onAdShowError(int i, String s) {
                    // Show errors are reported as a skip, so callers handle them like the user
                    // skipping.
                    notifyAdSkip();
                }

                @Override
                public void onAdShowStart() {
                    notifyAdDisplayed();
                }

                @Override
                public void onSkippedAd() {
                    isSkipClicked = true;
                    notifyAdSkip();
                }

                @Override
                public void onDownloadTipsDialogCancel() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogShow() {

                }
            });

            if (splashView == null) {
                // A missing view is reported as a skip, after the container has already been
                // emptied.
                notifyAdSkip();
                return;
            }
            // The view is sized to fill the container in both dimensions.
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewGroup.addView(splashView);
        }

        @Override
        public long getExpiredTime() {
            // 10800000 ms is 3 × 60 × 60 × 1000, which is three hours.
            return 10800000L;
        }

        @Override
        public boolean isAllowAddCache() {
            return true;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adErrorInfo) {
            return false;
        }

        @Override
        public AbstractSplashAd<KsSplashScreenAd> onHulkAdSucceed(KsSplashScreenAd data) {
            // The wrapper itself is the success result, and the SDK ad stays in the splashAd
            // field.
            return this;
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onHulkAdDestroy() {

        }


    }
}
