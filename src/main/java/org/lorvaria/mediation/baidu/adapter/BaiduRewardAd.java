/*
 * Adapts the Baidu reward video SDK to the mediation base classes. loadAd waits for the Baidu
 * initializer to finish, then builds the inner adapter and calls its load(). The inner adapter
 * checks the placement id and ad size, then creates and loads a RewardVideoAd. It turns the SDK's
 * listener callbacks into the base class's succeed, fail and notify calls. The isAdLoad flag and
 * the mRewardVideoAd field are shared by the listener, show, the bidding helper and the crawler.
 */
package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.common.base.Optional;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecoder;

import ads.inland.mediation.interstitial.RewardInfo;
import ad.crawl.AdCrawler;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import ads.inland.mediation.adapter.dialog.AdLoadListener;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import app.cache.result.PageCallback;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.inland.mediation.spec.AdStyle;

@SuppressLint("LongLogTag")
public class BaiduRewardAd extends BaseCustomNetWork<DefaultAdSource, AdLoadListener> {

    public static final String TAG = StringDecoder.decode("KR9VPkMjC1AxGDMPTjQfBStd");


    public static final boolean DEBUG = false;
    public BaiduStaticRewardAd mBaiduStaticRewardAd;

    public static class BaiduStaticRewardAd extends BaseFullScreenAdAdapter<RewardVideoAd> {
        public boolean isAdLoad = false;
        public final DefaultAdSource requestParameter;

        /**
         * The supplier reads mRewardVideoAd each time it is called, so bidding sees the ad created
         * later by loadRewardAd, and gets absent before any load.
         */
        public final BaiduAdBidding bidding = BaiduAdBidding.ofRewardVideoAd(() -> Optional.fromNullable(this.mRewardVideoAd));

        public RewardVideoAd mRewardVideoAd;

        public RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {

                notifyAdDisplayed();
            }

            @Override
            public void onAdClick() {

                notifyAdClicked();
            }

            @Override
            public void onAdClose(float v) {

                notifyAdDismissed();
            }

            @Override
            public void onVideoDownloadSuccess() {

                // Only a finished video download marks the ad as loaded, not onAdLoaded. The ad
                // source's ecpm is then filled from the SDK before success is reported.
                isAdLoad = true;
                if (requestParameter != null) {
                    requestParameter.ecpm = mRewardVideoAd.getECPMLevel();
                }
                succeed(mRewardVideoAd);
            }

            // A download failure is not reported here. Only onAdFailed calls fail, so isAdLoad
            // stays false.
            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void playCompletion() {

                doOnVideoCompletion();
            }

            @Override
            public void onAdFailed(String s) {

                AdErrorInfo info = new AdErrorInfo(ErrorCode.AD_LOAD_FAILED.code, ErrorCode.AD_LOAD_FAILED.message);
                // The reported message joins sourceTypeTag with the SDK's raw failure text through
                // StringUtils.stringFormat.
                fail(info, StringUtils.stringFormat(sourceTypeTag, s));
            }

            // The reward is granted only when the SDK verified it, with an empty RewardInfo.
            @Override
            public void onRewardVerify(boolean b) {
                if (!b) {
                    return;
                }
                notifyRewarded(new RewardInfo());
            }

            // This does nothing, because loading counts as complete only at
            // onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdSkip(float v) {
            }
        };

        public BaiduStaticRewardAd(Context context, DefaultAdSource adSource, AdLoadListener adListener) {
            super(context, adSource, adListener);
            // loadRewardAd reads mContext when it builds the RewardVideoAd.
            this.mContext = context;
            this.requestParameter = adSource;
        }

        private void loadRewardAd(String placementId) {

            // The request fails with INVALID_AD_SIZE before any SDK object is created if the
            // inherited mAdSize was never set.
            if (mAdSize == null) {
                AdErrorInfo error = new AdErrorInfo(ErrorCode.INVALID_AD_SIZE.code, ErrorCode.INVALID_AD_SIZE.message);
                fail(error, error.message);
                return;
            }
            mRewardVideoAd = new RewardVideoAd(mContext, placementId, rewardVideoAdListener, false);
            mRewardVideoAd.load();
        }

        @NonNull
        @Override
        public AdCrawler<?>
        getAdvertiserCrawler() {

            // Like the bidding helper, the crawler reads the current ad lazily, so it works
            // whether it is built before or after loading.
            return new AdvertiserCrawlers.RewardVideoAdCrawler(() -> Optional.fromNullable(mRewardVideoAd));
        }

        @NonNull
        @Override
        public Optional<Integer>
        getBiddingECPM() {

            return bidding.eCPM();
        }

        @Override
        public boolean isAdLoaded() {

            return isAdLoad;
        }

        @Override
        public void onHulkAdLoad() {

            // An empty or null placement id fails at once, and neither isAdLoad nor the current ad
            // is touched.
            if (TextUtils.isEmpty(mPlacementId)) {
                final AdErrorInfo error = new AdErrorInfo(ErrorCode.EMPTY_PLACEMENT_ID.code, ErrorCode.EMPTY_PLACEMENT_ID.message);
                fail(error, error.message);
                return;
            }
            // Clearing the flag first stops an earlier successful load from making isAdLoaded
            // report true while this new request is still in flight.
            isAdLoad = false;
            loadRewardAd(mPlacementId);
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public AdStyle onHulkAdStyle() {

            return AdStyle.REWARD_VIDEO;
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState cacheState) {

            // Bidding results from the cache layer are passed on together with this adapter.
            bidding.processBiddingResult(cacheState, this);
        }

        @Override
        public void setContentAd(RewardVideoAd contentAd) {

        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {

            return false;
        }

        @Override
        public void show() {

            // show does nothing unless a video has finished downloading. It clears the flag
            // afterwards, so a second call needs a new load first.
            if (mRewardVideoAd != null && isAdLoad) {
                notifyCallShowAd();
                mRewardVideoAd.show();
                isAdLoad = false;
            }
        }

        @Override
        public BaseFullScreenAdAdapter<RewardVideoAd> onHulkAdSucceed(RewardVideoAd rewardVideoAd) {

            // This stores the ad and returns this same adapter as the result.
            this.mRewardVideoAd = rewardVideoAd;
            return this;
        }

        @Override
        public long getExpiredTime() {

            // The int product 3600 * 1000 = 3,600,000 is widened to the long return value.
            return 3600 * 1000;
        }

        @Override
        public boolean isBiddingSupported() {

            return true;
        }

        @Override
        public boolean isVideoCompletionCallbackSupported() {

            return true;
        }
    }

    @Override
    public void destroy() {

        // The field is assigned only when SDK initialization succeeds, so it can still be null
        // here.
        if (mBaiduStaticRewardAd != null) {
            mBaiduStaticRewardAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {

        return StringDecoder.decode("Aw5L");
    }

    @Override
    public String getSourceTag() {

        return StringDecoder.decode("Aw4=");
    }

    @Override
    public void init(Context context) {

        super.init(context);
        // The base init runs before the Baidu initializer's init.
        Initializers.get(BaiduInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {

        try {
            // Class.forName throws when the class cannot be found or linked. The catch of any
            // Throwable is therefore what makes this return false.
            if (Class.forName(StringDecoder.decode("AgVUew8AA10gQwwFWzQJEkRKMQZPC0k8QzMPTjQfBTxQMQgOK10=")) !=
                    null) {
                return true;
            }
        } catch (Throwable t) {

            //do nothing
        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final DefaultAdSource rewardRequestParameter,
                          final AdLoadListener customEventListener) {

        // The adapter is created only inside the success callback. Each successful call replaces
        // mBaiduStaticRewardAd, so destroy reaches only the most recent one.
        Initializers.get(BaiduInitializer.class).initialize(context, new AdNetworkInitializer.InitCallback() {
            @Override
            public void onSuccess() {

                mBaiduStaticRewardAd = new BaiduStaticRewardAd(context, rewardRequestParameter, customEventListener);
                mBaiduStaticRewardAd.load();
            }

            @Override
            public void onFailure() {

                AdErrorInfo error = new AdErrorInfo(ErrorCode.SDK_INIT_FAILED.code, ErrorCode.SDK_INIT_FAILED.message);
                // Initialization failure goes straight to the caller's listener with
                // SDK_INIT_FAILED and a null second argument, because no adapter exists yet.
                customEventListener.onError(error, null);
            }
        });


    }
}
