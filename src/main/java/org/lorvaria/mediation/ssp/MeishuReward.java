package org.lorvaria.mediation.ssp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.ssp.init.MeiShuInit;
import org.lorvaria.ssplib.IRewardAdEventListener;
import org.lorvaria.ssplib.IRewardAdLoadListener;
import org.lorvaria.ssplib.SspRewardAd;
import org.lorvaria.ssplib.SspRewardAdLoader;

import app.ads.camera.module.StringDecryptor;

import ads.cache.ConfigCache;
import ads.inland.mediation.interstitial.RewardInfo;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.adapter.dialog.AdLoadListener;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.cache.result.PageCallback;

/**
 * 美数激励
 */
public class MeishuReward extends BaseCustomNetWork<DefaultAdSource, AdLoadListener> {

    public static final String TAG = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;

    public MeishuStaticRewardAd mMeishuStaticRewardAd;

    public static class MeishuStaticRewardAd extends BaseFullScreenAdAdapter<SspRewardAd>{

        public Context mContext;
        public SspRewardAdLoader rewardAdLoader;
        public SspRewardAd mRewardAd;
        public boolean isLoaded;
        public final MeiShuAdBidding bidding = MeiShuAdBidding.of(() -> Optional.fromNullable(mRewardAd), new MeiShuAdBidding.Logger(StringDecryptor.decrypt("")));

        public MeishuStaticRewardAd(Context context, DefaultAdSource baseAdParameter, AdLoadListener adLoadListener) {
            super(context, baseAdParameter, adLoadListener);
            mContext = context;
        }

        private void loadRewardAd() {
            rewardAdLoader.load(new org.lorvaria.ssplib.IRewardAdLoadListener() {
                @Override
                public void loadFailed(String message, int code) {
                    isLoaded = false;
                    fail(MeiShuInit.getErrorCode(code, message), StringUtils.withTag(sourceTypeTag, StringDecryptor.decrypt("") + code +StringDecryptor.decrypt("") + message +StringDecryptor.decrypt("")));
                }

                @Override
                public void loadSuccess(SspRewardAd xSspRewardAd) {
                    isLoaded = true;
                    mRewardAd = xSspRewardAd;
                    succeed(mRewardAd);
                    if (mBaseAdParameter != null) {
                        if (xSspRewardAd.getSspAdOffer() != null) {
                            mBaseAdParameter.title = xSspRewardAd.getSspAdOffer().getAdTitle();
                            mBaseAdParameter.description = xSspRewardAd.getSspAdOffer().getAdDescription();
                            mBaseAdParameter.imageUrl = xSspRewardAd.getSspAdOffer().getAdMainImageUrl();
                        }
                    }
                    mRewardAd.setEventListener(new org.lorvaria.ssplib.IRewardAdEventListener() {
                        @Override
                        public void onAdDisplay() {
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onAdClick() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onAdClose() {
                            notifyAdDismissed();
                        }

                        @Override
                        public void onAdReward() {
                            notifyRewarded(new RewardInfo());
                        }

                    });
                }
            });
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public boolean isAdLoaded() {
            return isLoaded;
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public boolean isVideoCompletionCallbackSupported() {
            return false;
        }

        @Override
        public long getExpiredTime() {
            return 0;
        }

        @Override
        public void onHulkAdDestroy() {
            if (rewardAdLoader != null) {
                rewardAdLoader.destroy();
            }
        }

        @Override
        public void onHulkAdLoad() {
            if (TextUtils.isEmpty(getPlacementId())) {
                AdErrorInfo error = new AdErrorInfo(ErrorCode.PLACEMENT_ID_EMPTY.code, ErrorCode.PLACEMENT_ID_EMPTY.message);
                fail(error, error.message);
                return;
            }

            String config = ConfigCache.getInstance(mContext).getConfig(getPlacementId());
            if (TextUtils.isEmpty(config)) {
                rewardAdLoader = new org.lorvaria.ssplib.SspRewardAdLoader(mContext, mBaseAdParameter.appId, getPlacementId());
            } else {
                rewardAdLoader = new org.lorvaria.ssplib.SspRewardAdLoader(mContext, mBaseAdParameter.appId, getPlacementId(), config);
            }
            loadRewardAd();
        }

        @Override
        public void setContentAd(SspRewardAd adWrapper) {

        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }

        @Override
        public BaseFullScreenAdAdapter<SspRewardAd> onHulkAdSucceed(SspRewardAd adMaterial) {
            mBaseAdParameter.expireTime = adMaterial.getExpireTimeMills();
            return this;
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState state) {
            bidding.processBiddingResult(state, this);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.REWARD;
        }

        @Override
        public void show() {
            if (mRewardAd!=null) {
                notifyCallShowAd();
                mRewardAd.show();
            }
        }

    }

    @Override
    public void init(Context context){
        super.init(context);
        MeiShuInit.getInstance(context).initSsp();
    }

    @Override
    public void loadAd(Context context, DefaultAdSource adParameter, AdLoadListener adLoadListener) {
        mMeishuStaticRewardAd = new MeishuStaticRewardAd(context, adParameter, adLoadListener);
        mMeishuStaticRewardAd.load();
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            if (clazz == null) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public void destroy() {
        if (mMeishuStaticRewardAd != null) {
            mMeishuStaticRewardAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("");
    }
}
