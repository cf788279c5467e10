/*
 * Adapts a full-screen video ad SDK to the mediation layer's custom network contract. The outer
 * network class starts the SDK through a shared initializer, and only when loadAd's init callback
 * succeeds does it create the inner adapter and start its load; init failure goes straight to the
 * caller's listener. The inner adapter creates a FullScreenVideoAd for the placement, and the SDK
 * listener callbacks feed the base adapter's succeed, fail and notify methods. A loaded flag gates
 * show so each load gives at most one display, and the bidding and crawler helpers read the
 * current ad through suppliers.
 */
package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.google.common.base.Optional;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.StringUtils;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.cache.result.PageCallback;
import ad.crawl.AdCrawler;

@SuppressLint("LongLogTag")
public class BaiduInterstitialFullScreenAd extends BaseCustomNetWork<DefaultAdSource, InterstitialLoadListener> {

    /**
     * Holds the adapter from the latest loadAd whose init succeeded; it stays null until then, so
     * destroy checks for null first.
     */
    public BaiduStaticInterstitialAd mBaiduStaticInterstitialAd;
    public static final String TAG = StringDecryptor.decode("KR9VPkMjC1AxGCgETTAfEh5QIQQABn8gAQ05WicIBAR4MQ==");
    public static final boolean DEBUG = false;

    @Override
    public void destroy() {
        if (mBaiduStaticInterstitialAd != null) {
            mBaiduStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decode("Aw5fIw==");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decode("Aw4=");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Both init here and initialize in loadAd go to the same initializer instance, looked up
        // by its class.
        Initializers.getInstance(BaiduInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends only on whether the named SDK class can be loaded; any Throwable,
            // such as ClassNotFoundException or a linkage error, yields false.
            if (Class.forName(StringDecryptor.decode("AgVUew8AA10gQwwFWzQJEkRKMQZPC0k8QycfVTk+AhhcMAM3A10wAiAO")) != null) {
                return true;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final DefaultAdSource interstitialRequestParameter, final InterstitialLoadListener customEventListener) {
        Initializers.getInstance(BaiduInitializer.class).initialize(context, new AdNetworkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                // The adapter is created only in the success callback, so a failed init leaves the
                // previously held adapter in place.
                mBaiduStaticInterstitialAd = new BaiduStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                mBaiduStaticInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo adError = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
                // No adapter exists on this path, so the failure is reported with a null second
                // argument.
                customEventListener.onFailed(adError, null);
            }
        });
    }

    public static class BaiduStaticInterstitialAd extends BaseFullScreenAdAdapter<FullScreenVideoAd> {

        public FullScreenVideoAd mFullScreenVideoAd;
        public final DefaultAdSource requestParameter;
        public boolean isAdLoaded;

        /**
         * The supplier is evaluated lazily, so bidding reads whichever mFullScreenVideoAd is
         * current, which may be absent before a load or after onHulkAdDestroy.
         */
        public final BaiduAdBidding bidding = BaiduAdBidding.ofFullScreenVideoAd(() -> Optional.fromNullable(mFullScreenVideoAd));

        public FullScreenVideoAd.FullScreenVideoAdListener mFullScreenVideoAdListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdSkip(float playScale) {
            }

            @Override
            public void onAdFailed(String err) {
                AdErrorInfo adError;
                // An empty SDK message falls back to the generic AD_FAILED code; otherwise the raw
                // SDK text becomes the error code and is also folded into the message.
                if (TextUtils.isEmpty(err)) {
                    adError = new AdErrorInfo(ErrorCode.AD_FAILED.code, ErrorCode.AD_FAILED.message);
                } else {
                    adError = new AdErrorInfo(err,StringDecryptor.decode("FARSOwIW"),StringDecryptor.decode("Aw4D").concat(String.valueOf(err)),StringDecryptor.decode("FARSOwIW"));
                }
                // The detail string combines sourceTypeTag with the error's code and message.
                fail(adError, StringUtils.format(sourceTypeTag, StringDecryptor.decode("SQ==") + adError.code + StringDecryptor.decode("TQ==") + adError.message + StringDecryptor.decode("SA==")));
            }

            @Override
            public void onAdShow() {
                BaiduStaticInterstitialAd.this.notifyAdDisplayed();
            }

            @Override
            public void onAdClick() {
                BaiduStaticInterstitialAd.this.notifyAdClicked();
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void playCompletion() {
                BaiduStaticInterstitialAd.this.doOnVideoCompletion();
            }

            @Override
            public void onAdLoaded() {
                // A load callback that arrives after the ad reference was cleared is ignored, so
                // it reports no success.
                if (mFullScreenVideoAd == null) {
                    return;
                }
                // The flag is set before succeed so that a show triggered from the success path
                // already passes the check in show.
                isAdLoaded = true;

                if (requestParameter != null) {
                    // Copies the SDK's eCPM level into the shared request parameter; this is
                    // skipped when no parameter was supplied.
                    requestParameter.ecpm = mFullScreenVideoAd.getECPMLevel();
                }

                succeed(mFullScreenVideoAd);
            }

            @Override
            public void onAdClose(float playScale) {
                BaiduStaticInterstitialAd.this.notifyAdDismissed();
            }

        };

        public BaiduStaticInterstitialAd(Context context, DefaultAdSource requestParameter, InterstitialLoadListener listener) {
            super(context, requestParameter, listener);
            this.mContext = context;
            this.requestParameter = requestParameter;
        }

        @Override
        public void onHulkAdLoad() {
            // mPlacementId comes from the base adapter; an empty id fails at once without creating
            // an SDK object.
            if (TextUtils.isEmpty(mPlacementId)) {
                AdErrorInfo error = new AdErrorInfo(ErrorCode.PLACEMENT_EMPTY.code, ErrorCode.PLACEMENT_EMPTY.message);

                fail(error, error.code);
                return;
            }
            // Clearing the flag before a new request keeps show from displaying an older ad while
            // this load is pending.
            isAdLoaded = false;
            loadInteractionAd(mPlacementId);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.FULL_SCREEN_VIDEO;
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public long getExpiredTime() {
            // Thirty minutes: 30 × 60 × 1000 = 1,800,000 ms.
            return 30 * 60 * 1000L;
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState state) {
            // Hands the cache outcome to the bidding helper, which reads the ad through the
            // supplier given when the helper was built.
            bidding.processBiddingResult(state, this);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }

        @Override
        public BaseFullScreenAdAdapter<FullScreenVideoAd> onHulkAdSucceed(FullScreenVideoAd data) {
            mFullScreenVideoAd = data;
            return this;
        }

        @Override
        public void setContentAd(FullScreenVideoAd fullScreenVideoAd) {

        }

        @Override
        public void onHulkAdDestroy() {
            if (mFullScreenVideoAd != null) {
                mFullScreenVideoAd = null;
            }
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        /**
         * 展示广告
         */
        @Override
        public void show() {
            // Does nothing unless a load has completed and its ad has not been shown yet.
            if (mFullScreenVideoAd == null || !isAdLoaded) {
                return;
            }

            // The show call is reported before the flag is cleared and before the SDK displays the
            // ad; the display itself is reported later by onAdShow.
            notifyCallShowAd();
            isAdLoaded = false; //默认展示过一次后就将是否加载成功重置为false
            mFullScreenVideoAd.show();
        }

        private void loadInteractionAd(String adPlaceId) {
            // Checks the id again, because this method takes its argument separately from
            // mPlacementId.
            if (TextUtils.isEmpty(adPlaceId)) {
                AdErrorInfo adError = new AdErrorInfo(ErrorCode.PLACEMENT_EMPTY.code, ErrorCode.PLACEMENT_EMPTY.message);
                fail(adError, adError.code);
                return;
            }
            // Each load creates a new SDK ad bound to the shared listener and replaces any earlier
            // ad; the listener reads mFullScreenVideoAd when each callback runs.
            mFullScreenVideoAd = new FullScreenVideoAd(mContext, adPlaceId, mFullScreenVideoAdListener);
            mFullScreenVideoAd.load();
        }

        @Override
        @NonNull
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on every call, and it reads the current ad lazily through its
            // supplier.
            return new AdvertiserCrawlers.FullScreenVideoAdCrawler(() -> Optional.fromNullable(mFullScreenVideoAd));
        }

        private void sendFail() {
            AdErrorInfo error = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
            fail(error, error.code);
        }
    }
}
